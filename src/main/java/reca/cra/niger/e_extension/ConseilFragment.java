/*
 * Shows the conseil sheet through SheetFragment's title and text strings.
 */
package reca.cra.niger.e_extension;

public class ConseilFragment extends SheetFragment {
    public ConseilFragment() {
        super(R.string.conseil, R.string.conseil_text);
    }
}
