// Stand-in for the photo picker's photo.
package cn.finalteam.galleryfinal.b;

public class b_2 {

	private int photoId;
	private String photoPath;

	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public void b(int photoId) {
		this.photoId = photoId;
	}
}
