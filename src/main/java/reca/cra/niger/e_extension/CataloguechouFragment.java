/*
 * Shows the chou sheet through SheetFragment's title and text strings.
 */
package reca.cra.niger.e_extension;

public class CataloguechouFragment extends SheetFragment {
    public CataloguechouFragment() {
        super(R.string.chou, R.string.chou_text);
    }
}
