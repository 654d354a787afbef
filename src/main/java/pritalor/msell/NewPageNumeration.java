package pritalor.msell;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.PdfPageEventHelper;

/**
 * Page event of the app's PDF reports: writes "Page N" centred below the text of every page.
 */
public class NewPageNumeration extends PdfPageEventHelper {

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase("Page " + writer.getPageNumber()),
                (document.left() + document.right()) / 2, document.bottom() - 18, 0);
    }
}
