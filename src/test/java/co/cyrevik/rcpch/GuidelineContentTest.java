/*
 * Tests the guideline and supplement content from start to finish against the stub API server. It
 * covers the first-run fetch with its progress dialog and file downloads, the update menu, the
 * category tabs and group rows of both sections, the document dialog behind a row, the saved
 * sections used when the server is down, and WVDetailActivity showing PDFs, images and unsupported
 * links. Each test picks the server outcome with TestSupport.useApiServer or useDeadApi, and most
 * waits use idleUntil with a condition. launchMain sets firstrun to false first, so only the two
 * tests that create MainActivity themselves see the first-run progress dialog at launch.
 */
package co.cyrevik.rcpch;

import static co.cyrevik.rcpch.TestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import co.cyrevik.rcpch.activity.MainActivity;
import co.cyrevik.rcpch.activity.WVDetailActivity;
import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.prefs.AppPreferences;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.bumptech.glide.request.Request;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4, 5, 6 (the tap to the document), 11 and 12, against stubs/api-server. */
@RunWith(RobolectricTestRunner.class)
public class GuidelineContentTest {

    /**
     * These are the documents awaitDownloads expects in app storage. A PDF must reach the full
     * size of its stub file, and a PNG only needs to be non-empty.
     */
    private static final String[] FILES = {"bronchiolitis-management.pdf", "acute-asthma-pathway.pdf",
            "inhaler-spacer-technique.png", "phototherapy-thresholds.png", "feeding-volumes.pdf",
            "vitamin-d-dosing.pdf", "maintenance-fluid-rates.png", "oral-rehydration-plan.pdf"};

    /**
     * Robolectric gives each test a fresh application. Its files and preferences are what the
     * assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void firstRunFetchesSavesAndDownloadsEveryDocument() throws Exception {
        TestSupport.useApiServer();
        Robolectric.buildActivity(MainActivity.class).create(); // the looper has not run yet
        // Since the looper has not run, the dialog opened during create is still the latest one,
        // and it is open.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        awaitDownloads(progress);
        // The stub returns two guideline categories and two supplement topics, and all four are
        // saved.
        assertEquals(2, AppPreferences.getInstance(app).getGuidelines().size());
        assertEquals(2, AppPreferences.getInstance(app).getSupplements().size());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firstrun", true));
    }

    @Test
    public void firstRunWithTheServerDownClosesTheProgress() throws Exception {
        TestSupport.useDeadApi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The fetch fails against the dead server, but the progress dialog must still close.
        idleUntil(() -> !progress.isShowing());
        // The FLAG_KEEP_SCREEN_ON bit must be off once the failed load ends.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void updateMenuCancelClosesAndContinueFetchesAgain() throws Exception {
        TestSupport.useApiServer();
        MainActivity main = launchMain();

        // action_download is clicked as a view, and that opens the update confirmation.
        main.findViewById(R.id.action_download).performClick();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the confirmation without opening any other dialog, so it is still the
        // latest dialog.
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(update.isShowing());
        assertSame(update, ShadowDialog.getLatestDialog());

        main.findViewById(R.id.action_download).performClick();
        update = ShadowAlertDialog.getLatestAlertDialog();
        // Continue starts a fresh fetch, which shows its own progress dialog.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        awaitDownloads(progress);
        assertEquals(2, AppPreferences.getInstance(app).getSupplements().size());
    }

    @Test
    public void guidelineTabListsSortedCategoriesAndSwipeRefreshLoadsAgain() throws Exception {
        // With the dead server and nothing saved, loading ends with no category tabs.
        TestSupport.useDeadApi();
        MainActivity main = launchMain();
        View root = main.findViewById(R.id.fragment_container);
        TabLayout tabs = root.findViewById(R.id.tl);
        idleUntil(() -> root.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(0, tabs.getTabCount());

        TestSupport.useApiServer();
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener field. Calling onRefresh on it acts as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idleUntil(() -> !swipe.isRefreshing());

        // Categories become tabs sorted by name, and the group rows on each page are sorted by
        // name too.
        assertEquals("Neonatal", tabs.getTabAt(0).getText());
        assertEquals("Respiratory", tabs.getTabAt(1).getText());
        assertEquals(List.of("Feeding", "Jaundice"), rowNames(pageRows(root, 0)));
        assertEquals(List.of("Asthma", "Bronchiolitis"), rowNames(pageRows(root, 1)));
    }

    @Test
    public void groupRowListsSortedDocumentsAndChoiceOpensDetail() throws Exception {
        TestSupport.useApiServer();
        MainActivity main = launchMain();
        View root = main.findViewById(R.id.fragment_container);
        idleUntil(() -> ((TabLayout) root.findViewById(R.id.tl)).getTabCount() == 2);

        // Rows on the Respiratory page are Asthma, then Bronchiolitis, so this taps Bronchiolitis.
        pageRows(root, 1).getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists documents sorted by name, so "Bronchiolitis management" comes before
        // "Oxygen saturation targets", the document picked next.
        assertEquals("Bronchiolitis management", ((TextView) dialog.getListView().getAdapter()
                .getView(0, null, dialog.getListView()).findViewById(R.id.tvGuidelineName)).getText());
        shadowOf(dialog).clickOnItem(1);

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("Oxygen saturation targets", detail.getStringExtra("title"));
        assertTrue(detail.getStringExtra("link").endsWith("/files/oxygen-saturation-targets.txt"));
        // A .txt link opens the detail screen, which shows the not-supported view.
        shown(detail, R.id.tvNotSupported);
    }

    @Test
    public void supplementsTabListsTopicsAndRowsOpenDocuments() throws Exception {
        TestSupport.useApiServer();
        MainActivity main = launchMain();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        // Running the looper lets the fragment swap for the supplements tab finish.
        idle();
        View root = main.findViewById(R.id.fragment_container);
        TabLayout tabs = root.findViewById(R.id.tl);
        idleUntil(() -> tabs.getTabCount() == 2);

        assertEquals("Fluids", tabs.getTabAt(0).getText());
        assertEquals("Vitamins and Minerals", tabs.getTabAt(1).getText());
        RecyclerView rows = pageRows(root, 0);
        // The rows on this page keep their given order, which is not alphabetical.
        assertEquals(List.of("Maintenance Fluids", "Dehydration"), rowNames(rows));

        rows.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertTrue(detail.getStringExtra("link").endsWith("/files/maintenance-fluid-rates.png"));
    }

    @Test
    public void presentersShowSavedSectionsWhenServerIsDown() throws Exception {
        // Sections are saved from the stub JSON before launch, so the presenters can show them
        // while the server is down.
        AppPreferences.getInstance(app).saveGuidelines(read("guideline-sections",
                new TypeToken<List<GuidelineCategory>>() {}));
        AppPreferences.getInstance(app).saveSupplements(read("supplement-sections",
                new TypeToken<List<GuidelineTopic>>() {}));
        TestSupport.useDeadApi();
        MainActivity main = launchMain();
        View root = main.findViewById(R.id.fragment_container);
        idleUntil(() -> ((TabLayout) root.findViewById(R.id.tl)).getTabCount() == 2);
        assertEquals(List.of("Feeding", "Jaundice"), rowNames(pageRows(root, 0)));

        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        idle();
        View teaching = main.findViewById(R.id.fragment_container);
        idleUntil(() -> ((TabLayout) teaching.findViewById(R.id.tl)).getTabCount() == 2);
        assertEquals(List.of("Maintenance Fluids", "Dehydration"), rowNames(pageRows(teaching, 0)));

        // A view made again after a detach loads again.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // commitNow runs each transaction at once, so the view is destroyed and made again before
        // the wait below.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        idleUntil(() -> ((TabLayout) tab.getView().findViewById(R.id.tl)).getTabCount() == 2);
    }

    @Test
    public void detailShowsStoredAndRemoteDocumentsByType() throws Exception {
        // A stored a.pdf is shown from app storage, and its PDFView source is that file. Only a
        // header is written, since just the source is checked.
        try (FileOutputStream out = app.openFileOutput("a.pdf", 0)) {
            out.write("%PDF-1.4".getBytes());
        }
        try (FileOutputStream out = app.openFileOutput("b.png", 0)) {
            // A real 3×2 PNG, so the stored image decodes and its width can be checked.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Document links are under /files/ on the same server as the /api/ base.
        String base = TestSupport.useApiServer().replace("/api/", "/files/");
        assertEquals(app.getFileStreamPath("a.pdf"), ((PDFView) shown(link(base + "a.pdf"), R.id.pdfView)).getSource());
        ImageView stored = (ImageView) shown(link(base + "b.png"), R.id.photoView);
        assertEquals(3, ((BitmapDrawable) stored.getDrawable()).getBitmap().getWidth());
        String remotePdf = base + "feeding-volumes.pdf";
        // A PDF that is not stored is downloaded first. Once the view has a source, its bytes must
        // match the stub file.
        PDFView remote = (PDFView) shown(link(remotePdf), R.id.pdfView);
        idleUntil(() -> remote.getSource() != null);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/api-server/feeding-volumes.pdf")),
                Files.readAllBytes(((File) remote.getSource()).toPath()));
        // A remote PNG is loaded by Glide, which keeps its pending Request as the view's tag.
        assertTrue(shown(link(base + "phototherapy-thresholds.png"), R.id.photoView).getTag() instanceof Request);
        // Any other extension gets the not-supported view.
        shown(link(base + "d.doc"), R.id.tvNotSupported);
    }

    private Intent link(String link) {
        // Robolectric records the intent that start builds instead of launching it, so shown can
        // replay it.
        WVDetailActivity.start(app, "Document", link);
        return shadowOf(app).getNextStartedActivity();
    }

    private static View shown(Intent intent, int id) {
        // setup runs the detail activity to resume, so it has picked its view for the link before
        // the check.
        View view = Robolectric.buildActivity(WVDetailActivity.class, intent).setup().get().findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return view;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity launchMain() {
        // commit() writes at once, so MainActivity reads firstrun as false and skips the first-run
        // fetch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstrun", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits for the progress dialog to close and every PDF/image to be written; no .txt is. */
    private void awaitDownloads(Dialog progress) throws Exception {
        idleUntil(() -> !progress.isShowing());
        for (String name : FILES) {
            // A PDF counts as written only at the full size of its stub file. An image counts at
            // one byte or more.
            long size = name.endsWith(".pdf") ? new File("stubs/api-server/" + name).length() : 1;
            idleUntil(() -> app.getFileStreamPath(name).length() >= size);
        }
        assertFalse(progress.isShowing());
        // .txt documents are listed in the sections but never saved as files.
        for (String name : app.fileList()) assertFalse(name, name.endsWith(".txt"));
    }

    private RecyclerView pageRows(View root, int position) {
        // Running the looper lets pending loads reach the pager before its pages are read.
        idle();
        ViewPager pager = root.findViewById(R.id.vpg);
        // Asking the adapter for the fragment reaches a page by position, whether or not the pager
        // has shown it.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // A screen-sized explicit layout makes the RecyclerView attach its visible rows as
        // children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static List<String> rowNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvGroupName)).getText().toString());
        }
        return names;
    }

    private static <T> T read(String name, TypeToken<T> type) throws Exception {
        // The path is relative to the working directory, like the other stub paths in this class.
        try (FileReader in = new FileReader("stubs/api-server/" + name + ".json")) {
            return new Gson().fromJson(in, type.getType());
        }
    }
}
