/*
 * Shows the residus sheet through SheetFragment's title and text strings.
 */
package reca.cra.niger.e_extension;

public class ConseilFragment1 extends SheetFragment {
    public ConseilFragment1() {
        super(R.string.residus, R.string.residus_text);
    }
}
