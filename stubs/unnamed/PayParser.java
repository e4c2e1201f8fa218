/* Stand-in for the Alipay result checker (ResultChecker): checks that a result is signed with the key. */
package unnamed;

public final class PayParser {
	private String result;

	public PayParser(String result) {
		this.result = result;
	}

	/** 1 when the result does not carry sign="key", else 0. */
	public int check(String key) {
		return key != null && key.length() > 0 && result.contains("sign=\"" + key + "\"") ? 0 : 1;
	}
}
