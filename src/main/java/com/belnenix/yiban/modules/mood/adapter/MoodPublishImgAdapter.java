/*
 * Backs the publish page's photo grid with one cell per entry of the caller's own list, which
 * addPhotos changes and getPhotos returns, plus a trailing add cell that calls a() on the picker.
 */
package com.belnenix.yiban.modules.mood.adapter;

import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;
import cn.finalteam.galleryfinal.b.*;
import cn.finalteam.galleryfinal.d.*;
import com.belnenix.yiban.R;
import com.belnenix.yiban.modules.video.bean.*;
import java.util.*;

public class MoodPublishImgAdapter extends BaseAdapter {

	private final Context context;

	private final List<b_2> photos;

	private final e photoPicker;

	private final int publishType;

	private VideoPlayResult videoResult;

	public MoodPublishImgAdapter(Context context, List<b_2> photos, e photoPicker, int publishType) {
		this.context = context;
		this.photos = photos;
		this.photoPicker = photoPicker;
		this.publishType = publishType;
	}

	public void addPhoto(b_2 photo) {
		addPhotos(Collections.singletonList(photo));
	}

	public void addPhotos(List<b_2> newPhotos) {
		photos.addAll(newPhotos);
		notifyDataSetChanged();
	}

	public void setVideoResult(VideoPlayResult videoResult) {
		this.videoResult = videoResult;
		notifyDataSetChanged();
	}

	public List<b_2> getPhotos() {
		return photos;
	}

	@Override
	public int getCount() {
		// The add cell is counted only while no video is set and publishType is not 4. For
		// example, 2 photos at type 1 give 3 cells, and give 2 after setVideoResult.
		return photos.size() + (videoResult == null && publishType != 4 ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item, so its position returns null.
		return position < photos.size() ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, and convertView is not reused.
		ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_mood_publish_img, parent, false);
		if (position == photos.size()) {
			image.setImageResource(R.drawable.ic_add_photo);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					photoPicker.a();
				}
			});
			return image;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at a quarter of the width and height, which is one sixteenth of the pixels.
		options.inSampleSize = 4;
		Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(photos.get(position).getPhotoPath()), options);
		// A file that will not decode shows the video icon. So does a null path, which
		// String.valueOf turns into the text "null".
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		} else {
			image.setImageResource(R.drawable.ic_video);
		}
		return image;
	}
}
