/*
 * Robolectric tests of XiaZaiActivity, which shows the page named by its URL extra in a WebView.
 * The tests call the WebView's clients directly. They cover link loading and back navigation, and
 * the APK download with its install-permission detour through settings. They also cover the SSL
 * error prompt and the page's file input, answered from the album, from the camera after a
 * permission request, or by cancel. Downloads fetch a small fixed byte array from a loopback
 * server. Before each test, FileProvider's cached roots are cleared and the activity is built
 * afresh.
 */
package com.obmetra.sportft.bet365;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.obmetra.sportft.bet365.Dialog.LoadDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = XiaZaiActivityTest.ShadowFileChooserParams.class)
public class XiaZaiActivityTest {
    /** The device's WebView provider reads a chooser's result; Robolectric has none, so this does its part. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // RESULT_OK with a data Uri gives that one Uri in an array; any other combination
            // gives null.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    private static final String PAGE = "http://127.0.0.1:8365/page.html";
    /**
     * The download must save these bytes unchanged, which the first download test checks byte for
     * byte.
     */
    private static final byte[] APK = {'P', 'K', 3, 4, 1, 2, 3};
    private HttpServer server;
    private XiaZaiActivity activity;
    private WebView webview;

    @Before
    public void open() throws Exception {
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field; setAccessible lets the test empty it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The activity's first WebView load must be this extra, as the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaZaiActivity.class).putExtra("URL", PAGE);
        activity = Robolectric.buildActivity(XiaZaiActivity.class, intent).setup().get();
        webview = activity.findViewById(R.id.web_up);
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private ShadowWebView web() {
        return shadowOf(webview);
    }

    @Test
    public void pageLoadsLinksStayAndBackWalksHistory() {
        assertEquals(PAGE, web().getLastLoadedUrl());
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        assertTrue(webview.getSettings().getDomStorageEnabled());
        // A true return means the client handled the link itself, here by loading it in the same
        // WebView, so the link stays in the app.
        assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(webview, "http://127.0.0.1:8365/next.html"));
        assertEquals("http://127.0.0.1:8365/next.html", web().getLastLoadedUrl());
        // The shadow reports canGoBack as set here, so back walks the history while there is some.
        web().setCanGoBack(true);
        pressBack();
        assertEquals(1, web().getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web().setCanGoBack(false);
        pressBack();
        // Still 1: with no history, back finishes the activity instead of calling goBack.
        assertEquals(1, web().getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // A full press, down then up, as the system delivers it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private File download(String path) throws Exception {
        // Calls the download listener as the WebView would for an APK link; the length argument is
        // the body size.
        web().getDownloadListener().onDownloadStart("http://127.0.0.1:8365" + path, "agent", "", "application/vnd.android.package-archive", APK.length);
        // The activity shows a LoadDialog while downloading, so it is the latest dialog right
        // after the listener runs.
        LoadDialog dialog = (LoadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waits, for at most ten seconds, for the dialog to close.
        Loopback.waitFor(() -> !dialog.isShowing());
        // Always the same name in the external Downloads folder, whatever path was requested, so
        // the failure test still gets a File back.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "beat.apk");
    }

    private void assertInstallIntent(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The path segment after the authority is the provider root name the download folder is
        // shared under.
        assertEquals("content://com.obmetra.sportft.bet365.fileprovider/download/beat.apk", install.getDataString());
    }

    @Test
    public void downloadFetchesApkAndAsksToInstall() throws Exception {
        server = Loopback.serve("/beat.apk", "application/vnd.android.package-archive", APK);
        // With installs not allowed, the activity opens the unknown-sources settings for this
        // package for a result, instead of installing.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        File apk = download("/beat.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:com.obmetra.sportft.bet365", settings.intent.getDataString());
        // The settings result comes back through this request code.
        assertEquals(10001, settings.requestCode);
        // Clears the queue so the null check below sees only what the cancelled result starts.
        shadowOf(activity).clearNextStartedActivities();
        // A cancelled result gives a toast and starts nothing; the RESULT_OK that follows leads on
        // to the install intent.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to install"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertInstallIntent(shadowOf(activity).getNextStartedActivity());

        // Second round: with installs allowed, the install intent follows the download directly
        // and the activity finishes.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        download("/beat.apk");
        assertInstallIntent(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadClosesTheDialogAndStartsNothing() throws Exception {
        server = Loopback.serve("/beat.apk", "application/vnd.android.package-archive", APK);
        // The server has only /beat.apk, so this path gets a 404 from HttpServer.
        download("/missing.apk");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A failed download leaves the page open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sslPromptCancelsOnEitherButton() {
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int button : buttons) {
            web().getWebViewClient().onReceivedSslError(webview, handler, null);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            // Both the positive and the negative button must answer the handler.
            prompt.getButton(button).performClick();
            // Dialog button clicks post their work, which idling runs before the next round.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Exactly two entries, both cancel: each button answered once and proceed was never
        // called.
        assertEquals(List.of("cancel", "cancel"), answers);
    }

    /** Opens the page's file input and picks item of the camera / photo album choice (-1 cancels). */
    private List<Uri[]> chooseFile(int item) {
        List<Uri[]> picked = new ArrayList<>();
        // Collects every value the page's file callback receives; a null entry is the answer for
        // cancel or a refused camera.
        ValueCallback<Uri[]> callback = picked::add;
        // FileChooserParams is null here; the activity offers its own camera or album list.
        web().getWebChromeClient().onShowFileChooser(webview, callback, null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"camera", "Photo album"}, shadowOf(choice).getItems());
        if (item < 0) {
            // Cancels the list, as back or a tap outside it would.
            choice.cancel();
        } else {
            shadowOf(choice).clickOnItem(item);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return picked;
    }

    /** The system's answer to the camera permission request. */
    private void answerCameraRequest(IntentForResult ask, int result) {
        // The permission request was started as an activity for result, so answering it with these
        // name and grant extras reaches the activity's permission result handling.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void fileInputAnswersFromAlbumCameraOrCancel() {
        List<Uri[]> picked = chooseFile(1);
        IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The album returns the picked image as the result's data Uri, which becomes the
        // callback's one-element array.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked.get(0));

        // Camera denied: the activity asks for the permission, and a denial answers the callback
        // with null instead of opening the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        picked = chooseFile(0);
        IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        answerCameraRequest(ask, PackageManager.PERMISSION_DENIED);
        // One answer only, and it is null.
        assertEquals(1, picked.size());
        assertNull(picked.get(0));

        picked = chooseFile(0);
        ask = shadowOf(activity).getNextStartedActivityForResult();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                ask.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Granted in the shadow first, so a permission check made after the answer also sees it
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerCameraRequest(ask, PackageManager.PERMISSION_GRANTED);
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // EXTRA_OUTPUT is the FileProvider Uri of the file the camera is to write.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.toString().startsWith("content://com.obmetra.sportft.bet365.fileprovider/"));
        // The camera returns no data; the callback gets the output Uri chosen before the camera
        // was started.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{output}, picked.get(0));

        // Cancelling the list still gives the callback exactly one null answer.
        picked = chooseFile(-1);
        assertEquals(1, picked.size());
        assertNull(picked.get(0));
    }
}
