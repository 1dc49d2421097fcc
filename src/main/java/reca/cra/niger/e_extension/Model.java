package reca.cra.niger.e_extension;

import java.util.List;

/**
 * A technical sheet in the list: its title, the subjects (matiere) it is found under and the
 * drawable id of its icon.
 */
public class Model {
    private String title;
    private List<String> matiere;
    private int icon;

    public Model(String title, List<String> matiere, int icon) {
        this.title = title;
        this.matiere = matiere;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getMatiere() {
        return matiere;
    }

    public int getIcon() {
        return icon;
    }
}
