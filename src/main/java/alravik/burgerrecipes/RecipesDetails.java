/*
 * Fills one recipe screen from the starting Intent's extras. The "title", "samgri" and "strot"
 * strings go into three TextViews, and "imagepath" names an asset file that is decoded into the
 * ImageView.
 */
package alravik.burgerrecipes;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the recipe that MainActivity hands on in its extras: picture, title, ingredients, steps.
 */
public class RecipesDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes_details);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.samgri)).setText(intent.getStringExtra("samgri"));
        ((TextView) findViewById(R.id.strot)).setText(intent.getStringExtra("strot"));

        // The path is relative to the assets root, for example images/bacon_bbq_burger.jpg in the
        // tests.
        try {
            InputStream ims = getAssets().open(intent.getStringExtra("imagepath"));
            ((ImageView) findViewById(R.id.image)).setImageDrawable(
                    Drawable.createFromStream(ims, null));
            // The stream is closed only after createFromStream has read the whole image from it.
            ims.close();
        } catch (IOException e) {
            // a missing image leaves the screen without a picture
        }
    }
}
