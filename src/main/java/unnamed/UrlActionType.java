/*
 * Tells whether a link result names a single action or a group of actions.
 */
package unnamed;

public enum UrlActionType {
	ACTION, ACTIONGROUP
}
