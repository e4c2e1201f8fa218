package unnamed;

/**
 * New content for the user: shown in a notification, and opened from it.
 */
public class ZhuiReminder {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
