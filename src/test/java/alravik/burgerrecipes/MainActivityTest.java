/*
 * Robolectric tests that drive MainActivity's grid and the details screen. cell lazily builds
 * MainActivity and asks the grid's adapter for a view at a position. tapAndOpen clicks that cell,
 * takes the Intent that MainActivity started, and builds RecipesDetails from it, returning its
 * root view.
 */
package alravik.burgerrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    private View cell(int position) {
        // Building lazily lets a test write its own database file before the activity exists and
        // createDatabase runs.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // A null convertView asks the adapter for a new view rather than a recycled one.
        return main.grid.getAdapter().getView(position, null, main.grid);
    }

    private View tapAndOpen(int position) {
        View cell = cell(position);
        main.grid.performItemClick(cell, position, 0);
        // Peeking leaves the Intent queued, so a test can still read it afterwards with
        // getNextStartedActivity.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        return Robolectric.buildActivity(RecipesDetails.class, intent).setup().get()
                .getWindow().getDecorView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Object picture(View view) {
        return ((ImageView) view.findViewById(R.id.image)).getDrawable();
    }

    @Test
    public void gridShowsEveryRecipeOfTheBundledDatabase() {
        // With a count of 5, position 4 is the last recipe in the bundled database.
        assertEquals("Turkey Burger", text(cell(4), R.id.text));
        assertNotNull(picture(cell(4)));
        assertEquals(5, main.grid.getAdapter().getCount());
    }

    @Test
    public void tappingARecipeOpensItsDetails() {
        View details = tapAndOpen(1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Position 1 is the second row, Bacon BBQ Burger, and its image path is passed through
        // unchanged.
        assertEquals("images/bacon_bbq_burger.jpg", intent.getStringExtra("imagepath"));
        assertEquals("Bacon BBQ Burger", text(details, R.id.title));
        assertTrue(text(details, R.id.samgri).contains("8 rashers bacon"));
        assertTrue(text(details, R.id.strot).startsWith("1. Fry the bacon"));
        assertNotNull(picture(details));
    }

    @Test
    public void existingDatabaseIsKeptAndAMissingPictureIsLeftOut() {
        // This is the same path createDatabase checks, so the bundled asset is not copied over
        // this file.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("burgers.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE recipes (recipe_name TEXT, ingredients TEXT, steps TEXT, image TEXT)");
        // The image value 'missing' names no asset, so opening it throws IOException in both the
        // grid and the details screen.
        db.execSQL("INSERT INTO recipes VALUES ('Plain', 'bun', 'eat', 'missing')");
        db.close();

        assertEquals("Plain", text(cell(0), R.id.text));
        assertNull(picture(cell(0)));
        View details = tapAndOpen(0);
        assertEquals("eat", text(details, R.id.strot));
        assertNull(picture(details));
    }
}
