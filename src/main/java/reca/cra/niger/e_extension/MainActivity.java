/*
 * Builds the start screen from seven technical sheets. Each sheet is a Model with a title string,
 * a list of subjects and an icon, shown through ListViewAdapter. The search box passes every text
 * change to that adapter's filter. The options menu adds either ImagesFragment or
 * QuestionsFragment into R.id.content. Each addition goes on the back stack, so Back removes it
 * and leaves the sheet list in view.
 */
package reca.cra.niger.e_extension;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: lists the technical sheets, searchable by subject. The menu opens the news grid and
 * the questions on top of the list; Back returns to it.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Model> models = new ArrayList<>();
        // The order of these additions is the order of the rows, and the test pairs each row
        // position with the fragment its title opens, so reordering here means reordering there.
        models.add(new Model(getString(R.string.cocktail), Arrays.asList("Neem", "Insecticide"), R.drawable.icon_cocktail));
        models.add(new Model(getString(R.string.graines_neem), Arrays.asList("Neem", "Insecticide", "Semences"), R.drawable.icon_graines));
        models.add(new Model(getString(R.string.chou), Arrays.asList("Chou"), R.drawable.icon_chou));
        models.add(new Model(getString(R.string.conseil), Arrays.asList("Maraîchage", "Oignon"), R.drawable.icon_conseil));
        models.add(new Model(getString(R.string.residus), Arrays.asList("Sol", "Compost"), R.drawable.icon_residus));
        models.add(new Model(getString(R.string.tomates), Arrays.asList("Tomate", "Insecticide"), R.drawable.icon_tomates));
        models.add(new Model(getString(R.string.agrumes), Arrays.asList("Agrumes"), R.drawable.icon_agrumes));

        ListView listView = findViewById(R.id.listView);
        final ListViewAdapter adapter = new ListViewAdapter(this, models);
        listView.setAdapter(adapter);

        SearchView search = findViewById(R.id.search);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering has already happened on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.news) {
            fragment = new ImagesFragment();
        } else if (item.getItemId() == R.id.questions) {
            fragment = new QuestionsFragment();
        } else {
            // Any other item id falls through to the activity's default handling and adds no
            // fragment.
            return super.onOptionsItemSelected(item);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
