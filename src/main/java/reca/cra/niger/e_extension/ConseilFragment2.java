/*
 * Shows the tomates sheet through SheetFragment's title and text strings.
 */
package reca.cra.niger.e_extension;

public class ConseilFragment2 extends SheetFragment {
    public ConseilFragment2() {
        super(R.string.tomates, R.string.tomates_text);
    }
}
