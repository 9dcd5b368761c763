// Stand-in for the photo picker's callback.
package cn.finalteam.galleryfinal.d;

import java.util.*;
import cn.finalteam.galleryfinal.b.*;

public interface c {

	void b(int requestCode, List<b_2> photos);

	/** Nothing to pick. */
	void b(int requestCode, String message);
}
