package unnamed;

/**
 * What a link in a page asks for: an action, a group of actions, or to load as it is.
 */
public class UrlResult {
	public UrlActionType type;
	public String value = "";
	public boolean passthrough;
}
