package media;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fenmedex.uehome.R;

/**
 * The key click of the device control screens. All screens share one SoundPool; each player loads
 * the click into it and keeps the id to play.
 */
public final class SoundPlayer {
    public static final SoundPool pool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);

    public final int soundId;

    public SoundPlayer(Context context) {
        soundId = pool.load(context, R.raw.click, 1);
    }
}
