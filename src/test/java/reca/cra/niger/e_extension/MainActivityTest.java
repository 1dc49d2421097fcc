/*
 * Robolectric tests that drive MainActivity through its sheet list, search boxes, menu and back
 * stack, and check what each screen shows. After each action the helpers idle the main looper so
 * that queued work, such as committed fragment transactions, has run before the assertions. top()
 * reads the fragment in R.id.content, which is null once Back has removed it. The tests rely on
 * the seven sheets in MainActivity's order, the four fixed questions and a news grid of fifty
 * items.
 */
package reca.cra.niger.e_extension;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void idle() {
        // Runs the tasks queued on the main looper, such as a fragment transaction's commit(),
        // which does not take effect at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private Fragment open(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        idle();
        return top();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Start and menu

    @Test
    public void menuOpensNewsAndQuestionsOverTheSheetsAndBackReturns() {
        // Seven rows, one for each Model added in onCreate.
        assertEquals(7, ((ListView) activity.findViewById(R.id.listView)).getCount());
        assertTrue(open(R.id.news) instanceof ImagesFragment);
        activity.onBackPressed();
        idle();
        // Back pops the added transaction, so R.id.content holds no fragment again.
        assertNull(top());
        assertTrue(open(R.id.questions) instanceof QuestionsFragment);
    }

    // Technical sheets

    @Test
    public void sheetsShowTheirSubjectsAndFilterBySubjectOnly() {
        ListView list = activity.findViewById(R.id.listView);
        SearchView search = activity.findViewById(R.id.search);
        // Row 0 is the cocktail sheet; its subjects appear joined by a comma with no space.
        assertEquals("Neem,Insecticide", text(list.getAdapter().getView(0, null, list), R.id.mainDesc));
        search.setQuery("nEEm", false);
        // Matching ignores case, and two sheets list Neem among their subjects.
        assertEquals(2, list.getCount());
        search.setQuery("Catalogue", false);
        // No subject list contains Catalogue, so the filtered list is empty.
        assertEquals(0, list.getCount());
        search.setQuery("", false);
        // An empty query brings back all seven rows.
        assertEquals(7, list.getCount());
    }

    @Test
    public void eachSheetTitleOpensItsFragmentAndBackRemovesIt() {
        ListView list = activity.findViewById(R.id.listView);
        // Kept in the same order as the models in MainActivity, so sheets[i] is the fragment that
        // row i must open.
        Class<?>[] sheets = {CocktailFragment.class, SolutionGrainesneemFragment.class, CataloguechouFragment.class,
                ConseilFragment.class, ConseilFragment1.class, ConseilFragment2.class, AlerteAgrumeFragment.class};
        for (int i = 0; i < sheets.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            row.performClick();
            idle();
            assertSame(sheets[i], top().getClass());
            // The opened sheet's title string must equal the title shown in the row that was
            // tapped.
            assertEquals(text(row, R.id.mainTitle), text(top().getView(), R.id.title));
            activity.onBackPressed();
            idle();
            assertNull(top());
        }
    }

    @Test
    public void anotherTitleOpensNothing() {
        ListView list = activity.findViewById(R.id.listView);
        // This title ends in a space, and the click is expected to open no fragment.
        ListViewAdapter adapter = new ListViewAdapter(activity, Arrays.asList(new Model("Catalogue de chou ", Arrays.asList("Chou"), R.drawable.icon_chou)));
        adapter.getView(0, null, list).performClick();
        idle();
        assertNull(top());
    }

    @Test
    public void recycledRowShowsTheIconOfItsNewItem() throws InterruptedException {
        ListView list = activity.findViewById(R.id.listView);
        // Item 0 uses the close drawable and item 1 the chou icon, so the two rows load different
        // drawables.
        ListViewAdapter adapter = new ListViewAdapter(activity, Arrays.asList(
                new Model("a", Arrays.asList("a"), R.drawable.close), new Model("b", Arrays.asList("b"), R.drawable.icon_chou)));
        // The reference is a fresh row for item 1, polled until its image is set.
        ImageView loaded = loaded(adapter.getView(1, null, list).findViewById(R.id.mainIcon));
        View row = adapter.getView(0, null, list);
        // The row first bound to item 0 is rebound to item 1; the load started for item 0 must not
        // end up in it.
        adapter.getView(1, row, list);
        // Waits until the first item's load has ended, as it ends first for the row too.
        loaded(adapter.getView(0, null, list).findViewById(R.id.mainIcon));
        // assertSame on the bitmaps requires the recycled row to show the very bitmap loaded for
        // item 1.
        assertSame(((BitmapDrawable) loaded.getDrawable()).getBitmap(),
                ((BitmapDrawable) ((ImageView) row.findViewById(R.id.mainIcon)).getDrawable()).getBitmap());
    }

    private ImageView loaded(ImageView image) throws InterruptedException {
        // Polls at most 100 times, 20 ms apart, so it waits about two seconds; if nothing loads it
        // still returns the view and the assertion fails.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return image;
    }

    // News grid

    @Test
    public void gridShowsTheCaptions() {
        GridView grid = open(R.id.news).getView().findViewById(R.id.gridview);
        // Fifty captions in all, and position 22 is checked for its expected caption.
        assertEquals(50, grid.getCount());
        assertEquals("Du riz !", text(grid.getAdapter().getView(22, null, grid), R.id.caption));
    }

    @Test
    public void tapOpensTextAndPictureAndEachCloseDismissesItsOwnDialog() throws InterruptedException {
        GridView grid = open(R.id.news).getView().findViewById(R.id.gridview);
        // The sixth item's picture is p112 and its text pub112.
        grid.performItemClick(null, 5, 5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.webView);
        // The dialog's WebView receives the item's string through loadDataWithBaseURL.
        assertEquals(activity.getString(R.string.pub112), shadowOf(webView).getLastLoadDataWithBaseURL().data);
        ImageView image = loaded(dialog.findViewById(R.id.image));
        assertNotNull(image.getDrawable());

        // Tapping the picture opens a second dialog with the photo, and the first dialog stays
        // open.
        image.performClick();
        AlertDialog photoDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(photoDialog != dialog && photoDialog.isShowing());
        ImageView photo = photoDialog.findViewById(R.id.photo_view);
        assertEquals(R.drawable.p112, shadowOf(photo.getDrawable()).getCreatedFromResId());

        // The photo dialog is closed first, and the text dialog must still be showing afterwards.
        photoDialog.findViewById(R.id.close).performClick();
        assertFalse(photoDialog.isShowing());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    // Questions

    @Test
    public void questionsShowWithTheirAnswersAndAreNotRepeated() {
        // Opening the screen twice checks that the list is refilled rather than appended, so it
        // still holds four questions.
        open(R.id.questions);
        ListView list = open(R.id.questions).getView().findViewById(R.id.listView);
        assertEquals(4, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("12/11/2019 Madaoua Question : Comment conserver le niébé sans pia-pia ?", text(row, R.id.quest));
        // The answer text begins with a space before Réponse.
        assertEquals(" Réponse : Mettez le niébé sec dans des sacs à triple fond bien fermés.", text(row, R.id.rre));
    }

    @Test
    public void searchKeepsAnsweredMatchesAndExpertOnlyWhereThereIsOne() {
        View view = open(R.id.questions).getView();
        ListView list = view.findViewById(R.id.listView);
        SearchView search = view.findViewById(R.id.search);
        search.setQuery("OIGNON", false);
        // Case is ignored, and two answered questions mention oignon.
        assertEquals(2, list.getCount());
        search.setQuery("cuscute", false);
        // The only question mentioning cuscute has no answer, so it is left out.
        assertEquals(0, list.getCount());
        search.setQuery("CONSEILLER", false);
        // CONSEILLER matches only the first question's expert, so the expert is searched where one
        // is set.
        assertEquals(1, list.getCount());
        search.setQuery("", false);
        assertEquals(4, list.getCount());
    }
}
