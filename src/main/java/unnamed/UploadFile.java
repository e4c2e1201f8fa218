package unnamed;

/**
 * A file sent with a form, as one part of a multipart request.
 */
public class UploadFile {
	public String name;
	public byte[] data;
	public String path;
	public String mime;

	public UploadFile(String name, byte[] data, String path, String mime) {
		this.name = name;
		this.data = data;
		this.path = path;
		this.mime = mime;
	}
}
