/*
 * Shows the cocktail sheet through SheetFragment's title and text strings.
 */
package reca.cra.niger.e_extension;

public class CocktailFragment extends SheetFragment {
    public CocktailFragment() {
        super(R.string.cocktail, R.string.cocktail_text);
    }
}
