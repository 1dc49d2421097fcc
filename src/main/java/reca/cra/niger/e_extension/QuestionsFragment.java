/*
 * Inflates the search_list layout and refills the static questionsArrayList with four fixed
 * questions. It lists them through ListViewAdapter1, whose constructor receives only a Context.
 * Every change of the search text goes to that adapter's filter.
 */
package reca.cra.niger.e_extension;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;

/**
 * The farmers' questions and the experts' answers, searchable. questionsArrayList is what
 * ListViewAdapter1 shows and filters.
 */
public class QuestionsFragment extends Fragment {
    /**
     * Static, so one list is shared by every instance of this fragment and lasts as long as the
     * class stays loaded.
     */
    public static ArrayList<Question> questionsArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_list, container, false);
        // Filled anew each time, so opening the screen again neither repeats the questions nor
        // keeps the last search's subset.
        questionsArrayList.clear();
        questionsArrayList.add(new Question("12/11/2019", "Madaoua", "Comment conserver le niébé sans pia-pia ?", "Mettez le niébé sec dans des sacs à triple fond bien fermés.", "Conseiller agricole"));
        questionsArrayList.add(new Question("30/10/2019", "Konni", "Quel produit utiliser contre les thrips sur oignon ?", "Un insecticide homologué, en respectant la dose.", "Technicien de Konni"));
        // A question may have a null expert, as here, or a null answer and expert, as on the next
        // line; the test expects the unanswered one to match no search.
        questionsArrayList.add(new Question("05/11/2019", "Agadez", "Quand récolter l'oignon d'hivernage ?", "Quand les feuilles tombent.", null));
        questionsArrayList.add(new Question("18/11/2019", "Garhanga", "Comment lutter contre la cuscute ?", null, null));

        ListView listView = rootView.findViewById(R.id.listView);
        final ListViewAdapter1 adapter = new ListViewAdapter1(getContext());
        listView.setAdapter(adapter);

        SearchView search = rootView.findViewById(R.id.search);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already ran on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
        return rootView;
    }
}
