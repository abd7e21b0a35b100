/*
 * Turns the current barcode settings into a text command for the printer's script language: a
 * "!BARCODE" header line followed by a "*BARCODE" data line. buildCommand maps the ESC/POS barcode
 * system to the printer's type with barcodeMode and strips CODE128 tags. It then places the
 * barcode by an alignment letter when indent and padding are both zero, or by an x offset from
 * computeX otherwise. For printType 1 or 3 it also sends the human-readable text to TTFPrint
 * itself, before returning the command.
 */
package app.barcode;

import android.os.Build;
import android.util.Log;

import com.newland.esc.module.printer.TTFPrint;
import com.newland.nsdk.esc.common.ESCPrinterException;
import com.newland.nsdk.esc.common.utils.ISOUtils;

import java.nio.charset.StandardCharsets;

public class BarcodeCommand extends LinePrinterBase {

    /**
     * The int fields below are copied from settings once, at construction, so later changes to
     * settings do not reach them.
     */
    public FontManager settings = FontManager.getInstance().clone();
    public int narrowWidth = settings.getBarcodeWidth();
    public int height = settings.getBarcodeHeight();
    public int printType = settings.getHriPosition();
    public int fontMode = settings.getHriFont();

    public int typeCode = settings.getBarcodeType();
    public byte[] data = settings.getBarcodeData();
    public int alignment = settings.getAlignment();
    public int indent = settings.getIndent();
    public int padding = settings.getPadding();

    @Override
    public String buildCommand() throws ESCPrinterException {

        // An unsupported typeCode is reported as ESCPrinterException code -6 before any data is
        // touched.
        int type = barcodeMode();

        if(type == -1) {
            throw new ESCPrinterException(-6, "BarcodeMode error.");
        }

        byte[] data = stripTags(this.data);
        Log.d("barcode", ISOUtils.hexString(data));
        // For typeCode 4/69 the "*" start and stop characters are not sent.
        if (type == 1 && this.data[0] == '*' && this.data[this.data.length - 1] == '*') {
            data = new byte[this.data.length - 2];
            System.arraycopy(this.data, 1, data, 0, data.length);
        }

        // printType is accepted both as a number and as its ASCII digit. The third header field is
        // 0 only for printType 0, and 1 for the others.
        if((indent == 0 && padding == 0) && (printType == 0 || printType == '0')){
            String barcodeSt = String.format("!BARCODE %d %d %d %d %d\n*BARCODE %s %s\n",
                    narrowWidth, height, 0, type, 30, alignCode(alignment), new String(data));
            Log.d("printbarcode", barcodeSt);
            return barcodeSt;
        } else if ((indent == 0 &&  padding == 0) && (printType == 2 || printType == '2')) {
            String barcodeSt = String.format("!BARCODE %d %d %d %d %d\n*BARCODE %s %s\n",
                    narrowWidth, height, 1, type, 30, alignCode(alignment), new String(data));
            Log.d("printbarcode", barcodeSt);
            return barcodeSt;
        } else if((indent == 0 && padding == 0) && (printType == 1 || printType == '1' || printType == 3 || printType == '3')) {
            // The text is sent straight to the printer at this call, ahead of the barcode command
            // that the caller receives.
            printScript(data);
            String barcodeSt = String.format("!BARCODE %d %d %d %d %d\n*BARCODE %s %s\n",
                    narrowWidth, height, 1,type, 30, alignCode(alignment), new String(data));
            Log.d("printbarcode", barcodeSt);
            return barcodeSt;
        }

        // Reached only when indent or padding is nonzero, so the data line carries a dot offset
        // instead of an alignment letter.
        if(printType == 0 || printType == '0'){
            String barcodeSt = String.format("!BARCODE %d %d %d %d %d\n*BARCODE x:%d %s\n",
                    narrowWidth, height, 0, type, 30, computeX(), new String(data));
            Log.d("printbarcode", barcodeSt);
            return barcodeSt;
        }else if(printType == 2 || printType == '2'){
            String barcodeSt = String.format("!BARCODE %d %d %d %d %d\n*BARCODE x:%d %s\n",
                    narrowWidth, height, 1, type, 30, computeX(), new String(data));
            Log.d("printbarcode", barcodeSt);
            return barcodeSt;
        }else if(printType == 1 || printType == '1'|| printType == 3 || printType == ('3')){
            printScript(data);
            String barcodeSt = String.format("!BARCODE %d %d %d %d %d\n*BARCODE x:%d %s\n",
                    narrowWidth, height, 1, type, 30, computeX(), new String(data));
            Log.d("printbarcode", barcodeSt);
            return barcodeSt;
        }else{
            // Any other printType yields an empty command, so no barcode is printed.
            return "";
        }
    }

    // Maps the ESC/POS barcode system (0-6 or 65-73) to the printer's barcode type; -1 if unsupported.
    public final int barcodeMode(){
        int type = -1;
        switch(typeCode){
            case 0:
            case 65:
                type = 6;
                break;
            case 1:
            case 66:
                type = 7;
                break;
            case 2:
            case 67:
            // Systems 2/67 and 3/68 share printer type 4.
            case 3:
            case 68:
                type = 4;
                break;
            case 4:
            case 69:
                type = 1;
                break;
            case 5:
            case 70:
                type = 5;
                break;
            case 6:
            case 71:
                type = 0;
                break;
            case 72:
                type = 2;
                break;
            case 73:
                type = 3;
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * Only FONT_SMALL gives "s"; every other value falls back to "n".
     */
    public final String fontCode(){
        if(fontMode == FontManager.FONT_SMALL){
            return "s";
        }else if(fontMode == FontManager.FONT_LARGE){
            return "n";
        }else{
            //default
            return "n";
        }
    }
    /**
     * A model name containing "CPOS" makes computeX use a 576-dot line instead of 384.
     */
    public final boolean isCposModel() {
        return Build.MODEL.contains("CPOS");
    }
    public final void printScript(byte[] data){
        // The same font code is used for both "!hz" and "!asc", and the byte count passed is the
        // UTF-8 length of the whole script.
        String script = String.format("!hz %s\n!asc %s\n*text %s %s\n", fontCode(), fontCode(), alignCode(alignment), new String(data));
        TTFPrint.a().PrintScipt(script.getBytes(StandardCharsets.UTF_8), script.getBytes(StandardCharsets.UTF_8).length, 1);
    }

    // Removes the two-byte "{x" control tags from CODE128 data.
    public final byte[] stripTags(byte[] data)
    {
        // Records the start index of each tag.
        int[] scanned = new int[data.length];
        int j= 0;


        // Tags are removed only for typeCode 73; other types return data unchanged.
        if(typeCode == 73) {
            byte[] temp = new byte[2];
            for (int i = 0; i < data.length; i++) {

                if (data[i] == '{' && i + 1 < data.length) {
                    temp[0] = '{';
                    temp[1] = data[i + 1];
                    if(isControlTag(temp)){
                        scanned[j++] = i;
                        // Skipping the tag's second byte means "{{" counts as one tag, and its
                        // second brace cannot start another.
                        i = i + 1;
                    }

                }

            }

            Log.d("barcode", "j:" + j);
            // Data without any tag is sent as it is.
            if (j == 0) {
                return data;
            }

            int[] realscan = new int[j + 1];
            System.arraycopy(scanned, 0, realscan, 0, j);
            // data.length acts as the end of the last segment, so each segment runs from one tag
            // to the next.
            realscan[j] = data.length;
            // Each tag removes exactly two bytes. For "{Babc{C12", the tags are at 0 and 5,
            // realscan is [0,5,9], and the result has 9-4=5 bytes.
            byte[] result = new byte[data.length - j * 2];
            for(int i = 0; i < realscan.length; i++){
                Log.d("barcode data process", String.valueOf(realscan[i]));
            }

            // Tracing "{Babc{C12": this copies 5-0-2=3 bytes from index 2, giving "abc".
            System.arraycopy(data, 2, result, 0, realscan[1] - realscan[0] - 2);
            for (int i =1; i< j; i++){

                // Segment i lands at realscan[i]-2*i, which is where it sits after i tags are
                // gone. For the example, 2 bytes are copied from index 7 to offset 3, giving
                // "abc12".
                System.arraycopy(data, realscan[i] + 2, result, realscan[i] - 2 * i, realscan[i + 1] - realscan[i] - 2);

            }

            return result;
        }

        return data;

    }

    /**
     * "{" followed by S, A, B, C, 1 to 4, or another "{" counts as a tag.
     */
    public final boolean isControlTag(byte[] tags){
        if(tags[0] == '{'){
            if(tags[1] == 'S' || tags[1] == 'A' || tags[1] == 'B' || tags[1] == 'C' || tags[1] == '1' || tags[1] == '2' ||
                    tags[1] == '3' || tags[1] == '4' || tags[1] == '{'){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    public final int computeX()
    {
        // The barcode's width is estimated as narrowWidth*48 dots and placed within this line
        // width.
        int size = 384;

        if(isCposModel()) {
            size = 576;
        }

        int result = 0;
        if(alignment == FontManager.ALIGN_LEFT)
        {
            result = indent;
        }else if(alignment == FontManager.ALIGN_CENTER)
        {
            // With size 384, padding 0, indent 10 and narrowWidth 2, x is (384-0-10-96)/2 = 139.
            result += (size - padding - indent - narrowWidth * 48) / 2;
        }else if(alignment == FontManager.ALIGN_RIGHT)
        {
            // With size 384, padding 0, indent 10 and narrowWidth 2, x is 384-0-10-96 = 278. Any
            // alignment other than left, center or right leaves x at 0.
            result = size - padding - indent - narrowWidth * 48;
        }
        return result;
    }

    public final String alignCode(int alignment){
        if(alignment == FontManager.ALIGN_LEFT){
            return "l";
        }else if(alignment == FontManager.ALIGN_CENTER){
            return "c";
        }else if(alignment == FontManager.ALIGN_RIGHT){
            return "r";
        }else{
            // Unknown alignment values fall back to left.
            return "l";
        }
    }
}
