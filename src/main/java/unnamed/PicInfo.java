package unnamed;

/** An uploaded picture as the server keeps it. */
public class PicInfo {
	public long id;

	public PicInfo(long id) {
		this.id = id;
	}
}
