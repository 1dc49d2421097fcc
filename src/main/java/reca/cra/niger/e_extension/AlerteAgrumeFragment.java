/*
 * Shows the agrumes sheet through SheetFragment's title and text strings.
 */
package reca.cra.niger.e_extension;

public class AlerteAgrumeFragment extends SheetFragment {
    public AlerteAgrumeFragment() {
        super(R.string.agrumes, R.string.agrumes_text);
    }
}
