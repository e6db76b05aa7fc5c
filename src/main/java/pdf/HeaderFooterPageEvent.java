/*
 * Decorates each PDF page with a header and a footer that reads "Page N of M". onOpenDocument
 * creates a small template and wraps it in an image. onEndPage then draws a header table with
 * logos and title text, and a footer table with the current date and time, the page number and
 * that image. Only onCloseDocument writes the final page count into the template, so footers that
 * were already drawn still show the total.
 */
package pdf;

import android.content.Context;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.util.Date;

public class HeaderFooterPageEvent extends PdfPageEventHelper {

    private Image totalPageImage;

    /**
     * Created on open and written only on close, when the final page number is known; every footer
     * shows it through totalPageImage.
     */
    private PdfTemplate totalPageTemplate;

    private Context context;

    public HeaderFooterPageEvent(Context context) {
        this.context = context;
    }

    /**
     * Builds a three-column footer table 527 points wide and writes it near the bottom of the
     * current page on the direct content layer.
     */
    private void drawFooter(PdfWriter writer) {

        PdfPTable footerTable = new PdfPTable(3);

        try {
            // footer table
            int[] footerWidths = new int[] { 24, 2, 1 };
            // Relative widths 24:2:1 over 527 points give about 469, 39 and 20 points to the date,
            // the page label and the total-count image.
            footerTable.setWidths(footerWidths);
            footerTable.setTotalWidth(527);
            footerTable.setLockedWidth(true);
            footerTable.getDefaultCell().setFixedHeight(40);
            footerTable.getDefaultCell().setBorder(Rectangle.TOP);
            footerTable.getDefaultCell().setBorderColor(BaseColor.LIGHT_GRAY);

            //Date
            footerTable.addCell(new Phrase(DateFormat.getDateTimeInstance().format(new Date()), new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD)));

            // Total Pages
            footerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            // getPageNumber is the page being finished, so the text stops at "of" and the total
            // image in the next cell completes it.
            footerTable.addCell(new Phrase(String.format("Page %d of", writer.getPageNumber()), new Font(Font.FontFamily.HELVETICA, 8)));


            // totalPageImage wraps totalPageTemplate; it is null if onOpenDocument caught a
            // non-document exception, and then this cell has no image.
            PdfPCell imageCell = new PdfPCell(totalPageImage);
            // An explicit PdfPCell does not take the default cell's settings, so the top border
            // and its colour are set again to match the other cells.
            imageCell.setBorder(Rectangle.TOP);
            imageCell.setBorderColor(BaseColor.LIGHT_GRAY);
            footerTable.addCell(imageCell);

            PdfContentByte canvas = writer.getDirectContent();
            // The footer is marked as an artifact, which tags it as page decoration rather than
            // document content.
            canvas.beginMarkedContentSequence(PdfName.ARTIFACT);

            // Rows 0 to -1 means all rows, and the table's top-left corner is placed at x 34, y 50
            // from the page's lower-left corner.
            footerTable.writeSelectedRows(0, -1, 34, 50, canvas);

            canvas.endMarkedContentSequence();


        } catch (DocumentException de) {
            throw new ExceptionConverter(de);
        }
    }

    private void drawHeader(PdfWriter writer) {

        // Header
        PdfPTable headerTable = new PdfPTable(3);
        try {
            // table
            int[] headerWidths = new int[] { 2, 24, 3};
            // Relative widths 2:24:3 over 527 points give roughly 36, 436 and 55 points to the
            // first logo, the title and the second logo.
            headerTable.setWidths(headerWidths);
            headerTable.setTotalWidth(527);
            headerTable.setLockedWidth(true);
            headerTable.getDefaultCell().setFixedHeight(40);
            headerTable.getDefaultCell().setBorder(Rectangle.BOTTOM);
            headerTable.getDefaultCell().setBorderColor(BaseColor.LIGHT_GRAY);

            // add image
            Image appLogo = Image.getInstance(HeaderFooterPageEvent.class.getResource("/logo_app.png"));
                        headerTable.addCell(appLogo);



            // add title
            PdfPCell cell = new PdfPCell();
            cell.setPaddingBottom(15);
            cell.setPaddingLeft(10);
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(BaseColor.LIGHT_GRAY);
            cell.addElement( new Phrase("Tiles Calculator", new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD)));
            cell.addElement( new Phrase("Example Labs", new Font(Font.FontFamily.HELVETICA, 8)));
            headerTable.addCell(cell);

            // add image

            Image img = Image.getInstance(HeaderFooterPageEvent.class.getResource("/logo_aswdc.png"));
            headerTable.addCell(img);

            // y 803 is measured from the bottom edge, so the header's top sits 803 points up the
            // page.
            headerTable.writeSelectedRows(0, -1, 34, 803, writer.getDirectContent());

        } catch (DocumentException de) {
            // Checked exceptions are wrapped in iText's unchecked ExceptionConverter because the
            // page-event methods cannot declare them.
            throw new ExceptionConverter(de);
        } catch (MalformedURLException mue) {
            throw new ExceptionConverter(mue);
        } catch (IOException ioe) {
            throw new ExceptionConverter(ioe);
        }
    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        // The text width grows five points per digit of the total, so a 12-page document gives 2
        // digits and x 10.
        int totalLength = String.valueOf(writer.getPageNumber()).length();
        int totalWidth = totalLength * 5;
        // The number is right-aligned at x = totalWidth with its baseline at y 6 inside the 30 by
        // 16 template, so it ends at that x in every footer image.
        ColumnText.showTextAligned(totalPageTemplate,
                Element.ALIGN_RIGHT,
                new Phrase(String.valueOf(writer.getPageNumber()), new Font(Font.FontFamily.HELVETICA, 8)),
                totalWidth,
                6,
                0);
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        drawHeader(writer);
        drawFooter(writer);
    }

    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {

        PdfContentByte cb = writer.getDirectContent();
        // The template stays empty until onCloseDocument, and anything written to it then appears
        // on every page that already references it.
        totalPageTemplate = cb.createTemplate(30, 16);
        try {
            totalPageImage = Image.getInstance(totalPageTemplate);
            // The image is marked as an artifact, like the footer, so the count is not read as
            // content.
            totalPageImage.setRole(PdfName.ARTIFACT);

        } catch (DocumentException de) {
            throw new ExceptionConverter(de);
        } catch (Exception e) {
            // Any failure other than DocumentException is only printed, leaving totalPageImage null.
            e.printStackTrace();
        }
    }

}
