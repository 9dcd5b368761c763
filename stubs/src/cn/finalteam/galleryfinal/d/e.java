// Stand-in for the photo picker: picks images in the pictures folder.
package cn.finalteam.galleryfinal.d;

import android.app.*;
import android.content.*;
import android.os.*;
import java.io.*;
import java.util.*;
import cn.finalteam.galleryfinal.b.*;

public class e {

	private final c callback;
	private final Context context;

	public e(c callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	public void a() {
		final List<File> images = new ArrayList<>();
		List<String> names = new ArrayList<>();
		// Only files sitting directly in the public pictures folder are offered, unlike the
		// library's picker, which browses the device's media store.
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		for (File file : new TreeSet<>(Arrays.asList(files == null ? new File[0] : files))) {
			if (file.getName().toLowerCase().matches(".+\\.(jpe?g|png|gif|webp|bmp)")) {
				images.add(file);
				names.add(file.getName());
			}
		}
		if (images.isEmpty()) {
			callback.b(0, "no images");
			return;
		}
		new AlertDialog.Builder(context)
				.setMultiChoiceItems(names.toArray(new String[0]), null, null)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						List<b_2> photos = new ArrayList<>();
						for (int i = 0; i < images.size(); i++) {
							if (((AlertDialog) dialog).getListView().isItemChecked(i)) {
								b_2 photo = new b_2();
								photo.setPhotoPath(images.get(i).getAbsolutePath());
								photos.add(photo);
							}
						}
						callback.b(0, photos);
					}
				}).show();
	}
}
