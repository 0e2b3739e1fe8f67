/*
 * Sets the music stream to a fraction of its maximum and later puts back the earlier level. The
 * two methods share three static fields that start at -1. applyVolume records the current volume
 * and sets the target, and restoreVolume restores the saved level only if the volume still equals
 * that target.
 */
package com.telsavio.telsavio.helper;

import android.content.Context;
import android.media.AudioManager;

import java.util.Calendar;

public class VolumeHelper {

    private static int savedVolume = -1;
    private static int targetVolume = -1;
    private static int lastVolume = -1;

    public static int volumeByHour() {

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 8 to 21 give divisor 2 and other hours give 4. With a maximum of 15, the target is
        // 7 by day and 3 at night.
        if (hour < 22 && hour >= 8) {
            return 2;
        } else {
            return 4;
        }
    }

    public static void restoreVolume(Context context) {

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        lastVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        // 目标既定音量要和自家APP音量保持相同，才会回复到保存音量
        if (targetVolume != lastVolume) {
            return;
        }

        // Recording the restored level lets the next applyVolume detect any change made after this
        // restore.
        lastVolume = savedVolume;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, lastVolume, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 切换主音量
     */
    public static void applyVolume(Context context) {

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // 保存原有的音量
        savedVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        // 按时段取系统最大音量的 1/2 或 1/4
        targetVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / volumeByHour();

        // 音量在上次设置之后被改动过时不再处理
        if (savedVolume != lastVolume && lastVolume != -1) {
            return;
        }

        // 保存的音量小于既定音量直接跳过
        if (savedVolume < targetVolume) {
            return;
        }

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_PLAY_SOUND);
    }
}
