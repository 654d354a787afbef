package pritalor.msell.allcomplaint;

/**
 * One message in a complaint's history: its text and date.
 */
public class ComplaintStatusDatamodel {

    private String date;
    private String text;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
