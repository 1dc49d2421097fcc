package reca.cra.niger.e_extension;

/**
 * A farmer's question with its date and locality. The answer and the expert stay null until the
 * question is answered.
 */
public class Question {
    private String dateq;
    private String localiteq;
    private String questionq;
    private String reponseq;
    private String expertq;

    public Question(String dateq, String localiteq, String questionq, String reponseq, String expertq) {
        this.dateq = dateq;
        this.localiteq = localiteq;
        this.questionq = questionq;
        this.reponseq = reponseq;
        this.expertq = expertq;
    }

    public String getDateq() {
        return dateq;
    }

    public String getLocaliteq() {
        return localiteq;
    }

    public String getQuestionq() {
        return questionq;
    }

    public String getReponseq() {
        return reponseq;
    }

    public String getExpertq() {
        return expertq;
    }
}
