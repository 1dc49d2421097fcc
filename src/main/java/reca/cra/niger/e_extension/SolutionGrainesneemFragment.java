/*
 * Shows one technical sheet by handing its title and text string ids to SheetFragment.
 */
package reca.cra.niger.e_extension;

public class SolutionGrainesneemFragment extends SheetFragment {
    public SolutionGrainesneemFragment() {
        super(R.string.graines_neem, R.string.graines_neem_text);
    }
}
