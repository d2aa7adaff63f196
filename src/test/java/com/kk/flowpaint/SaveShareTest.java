/*
 * Robolectric tests of saving. Each test starts the app and draws one stroke, and save then
 * presses the save button and YES and waits for the writer thread to post back. A successful save
 * writes one Flow_paint_<digits>.jpg into Flow_paint on external storage, inserts a row into
 * MediaStore, toasts, and shows a ShareDialog whose Share button sends that file. A failed write
 * toasts and opens no ShareDialog.
 */
package com.kk.flowpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: saving the painting from the save button, and sharing the saved file. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    private FingerPaint paint;
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Flow_paint");

    @Before
    public void startAppAndPaint() throws Exception {
        paint = (FingerPaint) Start.startApp();
        PaintingTest.stroke(paint.drawingView, 60);
    }

    /** Presses save and YES, waits for the save thread's answer and lets the main looper run it. */
    private void save() throws InterruptedException {
        paint.findViewById(R.id.btnSave).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Save this painting?",
                shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the YES click queued on the main looper, which starts the save.
        shadowOf(Looper.getMainLooper()).idle();
        // The save runs off the main thread, so the loop sleeps in 10 ms steps, up to about 5 s,
        // until its result is queued on the main looper. The idle after the loop then runs that
        // result.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesWritesTheJpegRegistersItAndOpensThePreview() throws Exception {
        // Kept before the save to prove that the preview shows this same bitmap object.
        Bitmap canvas = paint.drawingView.bitmap;
        save();
        assertEquals("File Saved.", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Flow_paint_\\d+\\.jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        // Only the header is read, which gives the type and size without decoding pixels.
        jpeg.inJustDecodeBounds = true;
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertEquals(canvas.getWidth(), jpeg.outWidth);
        assertEquals(canvas.getHeight(), jpeg.outHeight);
        // The first insert through the content resolver targets the external images table, which
        // registers the file.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(paint
                .getContentResolver()).getInsertStatements().get(0).getUri());

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof ShareDialog);
        assertTrue(preview.isShowing());
        ImageView image = (ImageView) preview.findViewById(R.id.imageFinal);
        assertSame(canvas, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void shareSendsTheSavedFileAndCancelCloses() throws Exception {
        save();
        Dialog preview = ShadowDialog.getLatestDialog();
        // button2 is Share. It starts a chooser wrapping an ACTION_SEND of type image/jpg, with
        // the saved file's file URI as the stream.
        preview.findViewById(R.id.button2).performClick();
        Intent chooser = shadowOf(paint).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        assertEquals(Uri.fromFile(folder.listFiles()[0]),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // button1 closes the preview.
        preview.findViewById(R.id.button1).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void aFailedWriteToastsAndOpensNoPreview() throws Exception {
        // A plain file at the folder's path means the folder cannot be used, so the write fails.
        assertTrue(folder.createNewFile());
        save();
        assertEquals("File Not Saved.", ShadowToast.getTextOfLatestToast());
        // Some dialog is still the latest, but it is not a ShareDialog, so no preview opened.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }
}
