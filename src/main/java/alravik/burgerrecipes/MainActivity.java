/*
 * Shows every recipe from a database as a grid of pictures and names, and opens a detail screen
 * for the tapped one. onCreate prepares the database through MessagesAdapter, then getCatitemlist
 * reads all rows once into catitemlist. GridAdapter draws cells from that list, and the click
 * handler reads the same list by position. A tap sends the recipe's image path, name, ingredients
 * and steps to RecipesDetails as extras, then shows a StartApp ad.
 */
package alravik.burgerrecipes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.view.SquareImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

   GridView grid;
    /**
     * Filled once in onCreate; grid position i is entry i here, which lets the click handler index
     * it directly.
     */
    ArrayList<Message> catitemlist;
    MessagesAdapter dbAdp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Built before any query because getCatitemlist uses dbAdp; the create, open and close run
        // once before the first read.
        dbAdp = new MessagesAdapter(MainActivity.this);
        try {
            dbAdp.createDatabase();
            dbAdp.open();
            dbAdp.close();
        } catch (SQLiteException sqle) {
            throw sqle;
        }

        // StartApp adv
        StartAppSDK.init(this, getResources().getString(R.string.startapp_appid), true);

        // The grid and the click handler share this single list.
        catitemlist = getCatitemlist();

        grid = findViewById(R.id.grid);
        grid.setAdapter(new GridAdapter(MainActivity.this, catitemlist));


            // The handler reads the list captured at creation, so cells and detail data stay in
            // step only while the list is not replaced.
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // For an image value of "3" this gives "images/3.jpg", the same assets path
                    // GridAdapter opens for that cell.
                    String imagepath = "images/" + catitemlist.get(position).getImage_id() + ".jpg";
                    String title = catitemlist.get(position).getName();
                    String samgri = catitemlist.get(position).getSamgri();
                    String strot = catitemlist.get(position).getStrot();

                    Intent recipesdetails = new Intent(MainActivity.this,
                            RecipesDetails.class);
                    // RecipesDetails must read these four extras under these exact keys.
                    recipesdetails.putExtra("imagepath", imagepath);
                    recipesdetails.putExtra("title", title);
                    recipesdetails.putExtra("samgri", samgri);
                    recipesdetails.putExtra("strot", strot);
                    startActivity(recipesdetails);
                    // startapp adv
                    StartAppAd.showAd(MainActivity.this);
                }
            });
    }

        /**
         * Walks the cursor row by row into new Message objects, copying only the recipe_name,
         * ingredients, steps and image columns. It opens the adapter itself and closes both cursor
         * and adapter before returning. With zero rows the loop never runs and an empty list gives
         * an empty grid.
         */
        private ArrayList<Message> getCatitemlist() {
        ArrayList<Message> objlist_msg = new ArrayList<>();

        dbAdp.open();
        Cursor c = dbAdp.Catitemlist();
        c.moveToFirst();

            // The loop is bounded by getCount rather than by moveToNext's result, so each pass
            // reads the current row and then advances.
            for (int i = 0; i < c.getCount(); i++) {
                Message obj = new Message();

                // getColumnIndex returns -1 for a name the query lacks, so these column names must
                // match the result set.
                String name = c.getString(c.getColumnIndex("recipe_name"));
                String samgri = c.getString(c.getColumnIndex("ingredients"));
                String strot = c.getString(c.getColumnIndex("steps"));

                String image_id = c.getString(c.getColumnIndex("image"));

                obj.setName(name);

                obj.setSamgri(samgri);
                obj.setStrot(strot);

                obj.setImage_id(image_id);

                objlist_msg.add(obj);

                c.moveToNext();
            }
            c.close();
            dbAdp.close();


        return objlist_msg;
    }

    public class GridAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<Message> objlist;

        public GridAdapter(Context context, ArrayList<Message> objlist) {
            this.context = context;
            this.objlist = objlist;
        }

        @SuppressLint({ "ViewHolder", "InflateParams" })
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a detached cell (null parent) and then fills its text and
            // picture.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Each call inflates a fresh cell and ignores convertView, hence the ViewHolder lint
            // suppression.
            View v = inflater.inflate(R.layout.list_item, null);
            TextView txt = v.findViewById(R.id.text);
            // A null recipe name would throw here, so every row needs a name.
            txt.setText(objlist.get(position).getName().toString());

            SquareImageView image = v.findViewById(R.id.image);

            InputStream ims;
            try {
                // The path is relative to the app's assets folder, built from the row's image
                // column.
                ims = getAssets().open(
                        "images/" + objlist.get(position).getImage_id() + ".jpg");
                Drawable d = Drawable.createFromStream(ims, null);
                image.setImageDrawable(d);
                ims.close();

            } catch (IOException e) {
                // a missing image leaves the cell without a picture
            }

            return v;
        }

        @Override
        public int getCount() {
            // The grid asks for exactly as many cells as the list holds.
            return objlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

}
