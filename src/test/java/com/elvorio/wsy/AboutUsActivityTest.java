package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private ServerSocket server;

    @After
    public void stopServer() throws IOException {
        if (server != null) server.close();
    }

    private AboutUsActivity open(File data) throws Exception {
        server = TestServer.start(data);
        return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    private static String text(AboutUsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheServersEntries() throws Exception {
        AboutUsActivity activity = open(new File("stubs/server/data"));
        assertEquals("关于我们", text(activity, R.id.tvTitle));
        assertEquals("2.11.1", text(activity, R.id.version_code_aboutus_tv));
        ListView list = activity.findViewById(R.id.detail_us_lv);
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("用户协议", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
        assertEquals(View.GONE, activity.waitingBox.getVisibility());
    }

    @Test
    public void rowsOpenTheirPage() throws Exception {
        AboutUsActivity activity = open(new File("stubs/server/data"));
        ListView list = activity.findViewById(R.id.detail_us_lv);
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);

        list.performItemClick(null, 0, 0);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://www.shop.example/weixinpl/mshop/about.php", shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));

        list.performItemClick(null, 2, 2);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        assertTrue(other.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        webviewActivity page = Robolectric.buildActivity(webviewActivity.class, other).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://www.portal.example/agreement.html", shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.btnBack).performClick();
        assertTrue(page.isFinishing());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastsWhatWentWrong() throws Exception {
        // a server that takes the connection and never answers, then goes away
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TestServer.proxyTo(silent.getLocalPort());
            AboutUsActivity waiting = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            assertEquals(View.VISIBLE, waiting.waitingBox.getVisibility());
        }
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg_network),
                ShadowToast.getTextOfLatestToast());

        File data = Files.createTempDirectory("aboutus").toFile();
        AboutUsActivity activity = open(data);
        TestServer.idleUntil(() -> activity.waitingBox.getVisibility() == View.GONE);
        assertEquals("no about-us entries for this platform", ShadowToast.getTextOfLatestToast());
        server.close();

        new File(data, "aboutus").mkdir();
        Files.writeString(new File(data, "aboutus/41.json").toPath(), "<html>");
        AboutUsActivity broken = open(data);
        TestServer.idleUntil(() -> broken.waitingBox.getVisibility() == View.GONE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg_content),
                ShadowToast.getTextOfLatestToast());
    }
}
