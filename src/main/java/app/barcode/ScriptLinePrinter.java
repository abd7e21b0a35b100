/*
 * Turns one line of raw text, plus the formatting settings of a cloned system FontManager, into a
 * text script for the TTFPrint engine. The script is a series of blocks, and each block repeats
 * the state commands (!ROTATE, !gray, !reverse, !font, !yspace, !FONTSIZE) before a single *text
 * or *underline placement. The instance initializer copies the settings into public fields once.
 * buildPrintCommands then picks a path by same-line fragments, tab-line mode, indent, underline
 * and rotation or reverse, and splits the text into printed lines sized by charsPerLine,
 * countLines and reduceLength. measureOverflow shortens each candidate line until the engine's
 * measured width fits. The fields lastOffset and currentOffset carry slice bounds between lines
 * and are never reset, so the indent-0 paths rely on a fresh instance whose currentOffset is still
 * 0.
 */
package app.barcode;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.os.Build;
import android.util.Log;

import com.newland.esc.module.printer.TTFPrint;
import com.newland.nsdk.esc.common.ESCPrinterException;
import com.newland.nsdk.esc.common.utils.ISOUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

/******
 * 支持 12x24 9x17 字号 字体放大 下划线 反显 旋转 灰度 行间距 文字间距 首行缩进 固定行宽 打印 左中右对齐 多行居中
 *******/

public class ScriptLinePrinter extends LinePrinterBase {

    /**
     * Per-instance copy of the system settings; every field below is read from it only once, when
     * the instance is built.
     */
    public FontManager fontManager;
    /**
     * Text to print; buildPrintCommands decodes it with the platform default charset.
     */
    public byte[] rawBytes;
    /**
     * Indent of the first line in printer dots. It is subtracted from the line width in
     * reduceLength and added to the first line's x position.
     */
    public int indent;
    /**
     * Compared only with FontManager.FONT_9X17; any other value is treated as the 12x24 font.
     */
    public int font;
    public boolean isReverse;
    /**
     * Emitted unchanged as the !yspace value in every block.
     */
    public int yspace;

    // 灰度
    public int grayLevel;

    /**
     * Emitted unchanged as the !font value in every block.
     */
    public String fontName;
    /**
     * Non-zero selects *underline placements, but only when rotate is 0 and isReverse is false;
     * otherwise the text is placed with *text.
     */
    public int underline;
    /**
     * Horizontal zoom factor. It multiplies the cell width in charWidthScale and, with yFontZoom,
     * picks the mode in fontModeIndex; buildPrintCommands turns 0 into 1.
     */
    public int xFontZoom;
    public int yFontZoom;
    /**
     * Left margin in dots. It becomes the x position of unaligned lines and is taken off the
     * usable width in lineOffset.
     */
    public int marginLeft;
    public int offset;
    /**
     * Alignment used by lineOffset; buildPrintCommands overrides it with ALIGN_LEFT whenever
     * indent is non-zero.
     */
    public int marginMode;
    /**
     * Extra gap after each character in dots, turned into whole spaces by addCharSpacing.
     */
    public int characterRightSpacing;
    /**
     * Print area width in dots. Any value other than 384 replaces the default width in every width
     * calculation.
     */
    public int lineWidth;
    /**
     * When true, the undecoded raw text is placed in one *text command with no splitting, spacing
     * or punctuation change.
     */
    public boolean isTabLine;
    /**
     * Rotation in degrees; rotationState maps 90, 180 and 270 to commands, and anything else to
     * "off".
     */
    public int rotate;
    /**
     * Together with a non-empty sameLineTexts, selects the path that emits these fragments before
     * the text in a single block.
     */
    public boolean isSameLine;

    /**
     * Script fragments appended verbatim, in list order, between the state header and the text
     * placement.
     */
    public List<String> sameLineTexts;
    /**
     * Start index in the processed text of the line currently being built.
     */
    public int lastOffset = 0;
    /**
     * End index (exclusive) of the line just built; the next line starts here. The indent-0 paths
     * begin from its initial 0.
     */
    public int currentOffset = 0;


    {
        // The primitive settings are copied into fields here, so later changes to the managers do
        // not alter them for this instance.
        fontManager = FontManager.getSystemManager().clone();

        rawBytes = fontManager.getRawBytes();
        indent = fontManager.getIndent();
        font = fontManager.getFont();
        isReverse = fontManager.isReverse();
        yspace = fontManager.getLineSpacing();

        // The font weight from the manager is what gets sent as the !gray level.
        grayLevel = fontManager.getFontWeight();


        fontName = fontManager.getFontName();
        underline = fontManager.getUnderline();
        xFontZoom = fontManager.getXFontZoom();
        yFontZoom = fontManager.getYFontZoom();

        marginLeft = fontManager.getMarginLeft();
        offset = fontManager.getOffset();

        marginMode = fontManager.getAlignment();

        characterRightSpacing = fontManager.getCharacterRightSpacing();
        // A print area width of 384 keeps the default width, which is 576 on CPOS-model devices
        // and 384 otherwise.
        lineWidth = fontManager.getPrintAreaWidth();
        isTabLine = fontManager.isTabLine();
        rotate = fontManager.getRotate();
        isSameLine = fontManager.isSameLine();
        // The same-line text list is read from the clone here, but the same-line branch clears the
        // list held by the system manager.
        sameLineTexts = fontManager.getSameLineTexts();


    }


    /**
     * 1. 计算字体缩放后一行的长度
     * 2. 指令字符串长度大于该字行的长度时
     * 3. 截取该行指令字符
     * 4. 测量该行文本的实际打印宽度，溢出时按溢出的字符数回退该行的结束位置
     * 5. 最后一行输出剩余的全部文本
     */
    @Override
    public String buildPrintCommands() throws ESCPrinterException {

        // Collects every block in output order. Each block carries its own full state header, so
        // the blocks stay independent of one another.
        StringBuilder result = new StringBuilder();

        Log.d("PrintLine2", "indent:" + indent + "  marginLeft:" + marginLeft + "  marginMode:" + fontManager.getAlignment() + "offset:" + fontManager.getIndent());

        //处理字体放大的时候，xfontzoom和yfontzoom 为0的情况
        if (xFontZoom == 0) {
            // A zero zoom would make charWidthScale return 0, which would break every per-line
            // division, and fontModeIndex has no case for 0. Both factors are therefore forced to
            // at least 1.
            xFontZoom = 1;
        }
        if (yFontZoom == 0) {
            yFontZoom = 1;
        }
        //有缩进时，不使用居中、居右对齐
        if (indent != 0) {
            // With an indent, lineOffset returns marginLeft + indent; centred or right-aligned
            // positions would not account for the shorter first line.
            marginMode = FontManager.ALIGN_LEFT;
        }

        // Uses the platform default charset; measureOverflow later encodes slices as UTF-8 for
        // measuring.
        String textStr = new String(rawBytes);
        //文本处理，增加字间距
        int reduceLength = 0;
        // Spaces are added first, so the index arithmetic below runs on the widened string.
        textStr = addCharSpacing(textStr);
        // Full-width parentheses and commas are swapped for ASCII ones, which countLines counts as
        // one cell instead of two.
        textStr = textStr.replaceAll("（", "(");
        textStr = textStr.replaceAll("）", ")");
        textStr = textStr.replaceAll("，", ",");
        //计算偏移量， 其实就是这一行距离左边界多少个打印点位
        int lineOffset = marginOffset();
        //计算页面上总共有多少行
        int totalLines = countLines(textStr);
        //计算首行（扣除缩进后）能显示多少个字符
        reduceLength = reduceLength();

        Log.d("PrintLine2", "totalLines:" + totalLines);


        Log.d("PrintLine2", "textLength:" + textStr.length());
        //当这一行字符串的长度小于最大宽度字符串的长度
        //会导致substring 的时候崩溃，所以做处理
        if (textStr.length() < reduceLength) {
            // Keeps substring(0, reduceLength) inside the text. Example: with 5 characters and 30
            // available on the first line, reduceLength becomes 5.
            reduceLength = textStr.length();
        }
        //当图片与文本在同一行时，先拼接图片指令，文本全部使用*text指令发送
        if (isSameLine && sameLineTexts.size() > 0) {
            // Same-line path: the whole text goes into one *text placement with no splitting.
            // Underline and indent splitting are not applied here.
            Log.d("PrintLine2", "enter sameLine branch");
            //拼接一行指令字符语句，包含图片和文本
            StringBuilder builder = new StringBuilder();
            // The header is written once, ahead of the fragments, so the fragments are printed
            // with the same state as the text.
            String prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex());
            builder.append(prnText);

            for (int i = 0; i < sameLineTexts.size(); i++) {
                builder.append(sameLineTexts.get(i));
            }

            // The x position is computed from the whole text, so centre and right alignment treat
            // the text as one line capped at charsPerLine characters.
            String position = String.format("*text x:%d %s\n", lineOffset(textStr), textStr);
            String sameLineScript = builder.append(position).toString();

            Log.d("PrintLine2", sameLineScript);

            result.append(sameLineScript);

            // The shared same-line text list is cleared so the same texts are not emitted again
            // with the next line.
            FontManager.getSystemManager().getSameLineTexts().clear();

        } else {
            String prnText;

            if (isTabLine) {
                //原始文本整段输出，不拆分行
                String rawText = new String(rawBytes);

                // The raw bytes are decoded again, so neither addCharSpacing nor the punctuation
                // replacement applies to tab lines.
                String position = String.format("*text x:%d %s\n", lineOffset(rawText), rawText);

                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);
                Log.d("PrintLine2", prnText);
                result.append(prnText);
            } else {
                //逐行拆分打印

                if (indent != 0) {
                    // The first line holds reduceLength characters, fewer when they measure wider
                    // than reduceLength() cells; the rest is counted in full lines after it.
                    int firstLineOverflow = measureOverflow(textStr.substring(0, reduceLength), reduceLength());
                    // If the engine reports an error (-999), this test fails and the first line
                    // keeps reduceLength characters unmeasured. Example: 30 cells available, and
                    // the first 30 characters measure 408 dots at 12 per cell (34 cells);
                    // measureOverflow shrinks the slice to 26 characters at 360 dots, returns 30 −
                    // 26 = 4, and reduceLength becomes 26.
                    if (firstLineOverflow > 0) {
                        reduceLength = reduceLength() - firstLineOverflow;
                    }
                    // The remainder is counted in full-width lines, plus one for the first line.
                    // Example: a remainder of 70 cells at 32 per line needs 3 lines, so the total
                    // is 4.
                    totalLines = countLines(textStr.substring(reduceLength)) + 1;

                    if (underline != 0) {

                        // Rotation or reverse makes this path use *text even though underline is
                        // set.
                        if (rotate != 0 || isReverse) {
                            //先打印首行（带缩进）
                            Log.d("PrintLine2", "enter indent != 0 underline != 0 rotate != 0 or indent != 0 underline != 0 rotate != 0 isReverse = true");

                            // Only the first line gets the indent; the local lineOffset here is
                            // the left margin from marginOffset.
                            String position = String.format("*text x:%d %s\n", indent + lineOffset, textStr.substring(0, reduceLength));
                            prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                            // Marks the end of the first line so the loop below starts its first
                            // slice there.
                            currentOffset = reduceLength;

                            Log.d("PrintLine2", prnText);
                            result.append(prnText);
                            // The first and last lines are emitted outside the loop, so only
                            // totalLines − 2 middle lines go through it. Example: 4 lines give 2
                            // iterations.
                            if (totalLines - 2 > 0) {
                                for (int i = 0; i < totalLines - 2; i++) {

                                    lastOffset = currentOffset;
                                    // The measured and the printed slice both start where the
                                    // previous line ended.
                                    String tempText = textStr.substring(lastOffset, Math.min(textStr.length(), lastOffset + charsPerLine()));
                                    // measureOverflow returns charsPerLine minus the number of
                                    // characters kept, so both branches below leave currentOffset
                                    // at lastOffset plus the characters that fit. It therefore
                                    // never passes the end of the text.
                                    int measureOverflow = measureOverflow(tempText, charsPerLine());
                                    //当返回值大于0时，表示有溢出, 1.记录这一次回车换行文本的结束索引，2.增加一行的打印文本
                                    if (measureOverflow > 0) {
                                        // Example: 32 characters per line, slice starting at 26,
                                        // overflow 3: the line ends at 26 + 32 − 3 = 55. A short
                                        // final slice of 10 characters returns 22, giving 26 + 10.
                                        currentOffset = lastOffset + charsPerLine() - measureOverflow;
                                    }
                                    //当返回值等于0时， 表示不溢出
                                    else if (measureOverflow == 0) {
                                        // Zero comes back only when a full charsPerLine slice fits
                                        // as it is.
                                        currentOffset = lastOffset + charsPerLine();

                                    }

                                    // Middle lines start at the left margin with no indent and no
                                    // alignment.
                                    position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(lastOffset, currentOffset));

                                    prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                    Log.d("PrintLine2", prnText);
                                    result.append(prnText);
                                }

                                //最后一行输出剩余的全部文本
                                position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(currentOffset));

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            } else if (textStr.length() > reduceLength) {
                                position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(reduceLength));

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            }
                        } else {

                            // Same line splitting as the rotated branch above, but every placement
                            // uses *underline.
                            Log.d("PrintLine2", "enter indent != 0 underline != 0 rotate = 0 ");

                            String position = String.format("*underline x:%d %s\n", indent + lineOffset, textStr.substring(0, reduceLength));
                            prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                            // The loop below continues from the end of the indented first line.
                            currentOffset = reduceLength;

                            Log.d("PrintLine2", prnText);
                            result.append(prnText);
                            if (totalLines - 2 > 0) {
                                for (int i = 0; i < totalLines - 2; i++) {

                                    lastOffset = currentOffset;
                                    // Same cut-back rule as the rotated branch: the end index
                                    // equals lastOffset plus the characters that fit.
                                    String tempText = textStr.substring(lastOffset, Math.min(textStr.length(), lastOffset + charsPerLine()));
                                    int measureOverflow = measureOverflow(tempText, charsPerLine());
                                    //当返回值大于0时，表示有溢出, 1.记录这一次回车换行文本的结束索引，2.增加一行的打印文本
                                    if (measureOverflow > 0) {
                                        currentOffset = lastOffset + charsPerLine() - measureOverflow;
                                    }
                                    //当返回值等于0时， 表示不溢出
                                    else if (measureOverflow == 0) {
                                        currentOffset = lastOffset + charsPerLine();

                                    }

                                    position = String.format("*underline x:%d %s\n", lineOffset, textStr.substring(lastOffset, currentOffset));

                                    prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                    Log.d("PrintLine2", prnText);
                                    result.append(prnText);
                                }

                                //最后一行输出剩余的全部文本
                                position = String.format("*underline x:%d %s\n", lineOffset, textStr.substring(currentOffset));

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            } else if (textStr.length() > reduceLength) {
                                // Reached when at most two lines are counted; the rest is placed
                                // as one underlined line.
                                position = String.format("*underline x:%d %s\n", lineOffset, textStr.substring(reduceLength));

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            }
                        }

                    } else {

                        // No underline: the same first-line, middle-line and last-line split, all
                        // placed with *text.
                        Log.d("PrintLine2", "enter indent != 0 underline == 0");

                        String position = String.format("*text x:%d %s\n", indent + lineOffset, textStr.substring(0, reduceLength));
                        prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);
                        // The loop below continues from the end of the indented first line.
                        currentOffset = reduceLength;

                        Log.d("PrintLine2", prnText);
                        result.append(prnText);
                        if (totalLines - 2 > 0) {
                            for (int i = 0; i < totalLines - 2; i++) {

                                lastOffset = currentOffset;
                                // The slice is cut at the end of the text so substring stays in
                                // range near the last line.
                                String tempText = textStr.substring(lastOffset, Math.min(textStr.length(), lastOffset + charsPerLine()));
                                int measureOverflow = measureOverflow(tempText, charsPerLine());
                                //当返回值大于0时，表示有溢出, 1.记录这一次回车换行文本的结束索引，2.增加一行的打印文本
                                if (measureOverflow > 0) {
                                    // When the engine returns -999, neither branch runs,
                                    // currentOffset stays at lastOffset and the line printed is
                                    // empty.
                                    currentOffset = lastOffset + charsPerLine() - measureOverflow;
                                }
                                //当返回值等于0时， 表示不溢出
                                else if (measureOverflow == 0) {
                                    currentOffset = lastOffset + charsPerLine();

                                }

                                position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(lastOffset, currentOffset));

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            }

                            //最后一行输出剩余的全部文本
                            Log.d("PrintLine2", String.valueOf(totalLines - 2));

                            position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(currentOffset));

                            prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                            Log.d("PrintLine2", prnText);
                            result.append(prnText);
                        } else if (textStr.length() > reduceLength) {
                            // Reached when at most two lines are counted; the rest after the first
                            // line is placed as one line.
                            position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(reduceLength));

                            prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                            Log.d("PrintLine2", prnText);
                            result.append(prnText);
                        }

                    }

                }
                //indent = 0
                else {

                    if (underline != 0) {

                        if (rotate != 0 || isReverse) {

                            Log.d("PrintLine2", "enter indent = 0 underline != 0 rotate != 0 or  indent = 0 underline != 0 isReverse = true");
                            // Without an indent, all lines but the last go through the loop at the
                            // left margin. The last line is positioned by lineOffset on its own
                            // text, so alignment applies to it alone.
                            if (totalLines > 1) {
                                for (int i = 0; i < totalLines - 1; i++) {

                                    // On the first iteration currentOffset still holds its initial
                                    // 0, so the first slice starts at the beginning of the text.
                                    lastOffset = currentOffset;
                                    String tempText = textStr.substring(lastOffset, Math.min(textStr.length(), lastOffset + charsPerLine()));
                                    int measureOverflow = measureOverflow(tempText, charsPerLine());
                                    //当返回值大于0时，表示有溢出, 1.记录这一次回车换行文本的结束索引，2.增加一行的打印文本
                                    if (measureOverflow > 0) {
                                        // Ends the line at lastOffset plus the number of
                                        // characters the engine found to fit.
                                        currentOffset = lastOffset + charsPerLine() - measureOverflow;
                                    }
                                    //当返回值等于0时， 表示不溢出
                                    else if (measureOverflow == 0) {
                                        currentOffset = lastOffset + charsPerLine();

                                    }

                                    String position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(lastOffset, currentOffset));

                                    prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                    Log.d("PrintLine2", prnText);
                                    result.append(prnText);
                                }

                                // Centre or right alignment is computed from the remaining text
                                // alone, capped at charsPerLine characters.
                                String position = String.format("*text x:%d %s\n", lineOffset(textStr.substring(currentOffset)), textStr.substring(currentOffset));

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            } else {

                                // A single line is aligned by lineOffset over the whole text.
                                String position = String.format("*text x:%d %s\n", lineOffset(textStr), textStr);

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);
                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            }
                        } else {

                            Log.d("PrintLine2", "enter indent = 0 underline != 0 rotate = 0");

                            // Same split as the rotated branch, but the loop lines and the last
                            // line are placed with *underline.
                            if (totalLines > 1) {

                                for (int i = 0; i < totalLines - 1; i++) {

                                    lastOffset = currentOffset;
                                    String tempText = textStr.substring(lastOffset, Math.min(textStr.length(), lastOffset + charsPerLine()));

                                    // The slice is measured with the same font size as the
                                    // !FONTSIZE written in this block.
                                    int measureOverflow = measureOverflow(tempText, charsPerLine());
                                    //当返回值大于0时，表示有溢出, 1.记录这一次回车换行文本的结束索引，2.增加一行的打印文本
                                    if (measureOverflow > 0) {
                                        currentOffset = lastOffset + charsPerLine() - measureOverflow;
                                    }
                                    //当返回值等于0时， 表示不溢出
                                    else if (measureOverflow == 0) {
                                        currentOffset = lastOffset + charsPerLine();

                                    }

                                    String position = String.format("*underline x:%d %s\n", lineOffset, textStr.substring(lastOffset, currentOffset));

                                    prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                    Log.d("PrintLine2", prnText);
                                    result.append(prnText);

                                }

                                // The last underlined line is aligned from its own text, like the
                                // single-line case below.
                                String position = String.format("*underline x:%d %s\n", lineOffset(textStr.substring(currentOffset)), textStr.substring(currentOffset));

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);

                            } else {


                                // A single underlined line is aligned over the whole text.
                                String position = String.format("*underline x:%d %s\n", lineOffset(textStr), textStr);

                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);
                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            }
                        }
                    } else {
                        // Plain text without indent, underline, rotation or reverse; the loop
                        // lines stay at the left margin.
                        if (totalLines > 1) {
                            Log.d("PrintLine2", "enter indent = 0 underline = 0");

                            for (int i = 0; i < totalLines - 1; i++) {

                                String tempText = "";
                                lastOffset = currentOffset;

                                // On the first iteration both forms give the same slice. They
                                // differ only when an earlier line left currentOffset at 0: the
                                // measured slice is then the i-th fixed block, while the printed
                                // slice below still starts at lastOffset.
                                if (lastOffset == 0) {
                                    tempText = textStr.substring(charsPerLine() * i, Math.min(textStr.length(), charsPerLine() * (i + 1)));
                                } else {
                                    tempText = textStr.substring(lastOffset, Math.min(textStr.length(), lastOffset + charsPerLine()));
                                }
                                Log.d("PrintLine2", "partStr:" + tempText);

                                // The result decides where this line ends: a positive value cuts
                                // the line back, 0 keeps a full charsPerLine slice.
                                int measureOverflow = measureOverflow(tempText, charsPerLine());
                                //当返回值大于0时，表示有溢出, 1.设置这一次回车换行文本的结束索引，2.增加一行的打印文本
                                if (measureOverflow > 0) {
                                    currentOffset = lastOffset + charsPerLine() - measureOverflow;
                                }
                                //等于零 ， 表示不溢出
                                else if (measureOverflow == 0) {
                                    currentOffset = lastOffset + charsPerLine();

                                }

                                Log.d("jdoe", "result:" + measureOverflow);

                                String position = String.format("*text x:%d %s\n", lineOffset, textStr.substring(lastOffset, currentOffset));

                                // This block and the single-line block below end !FONTSIZE with 0,
                                // where every other block ends it with 1.
                                prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 0\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                                Log.d("PrintLine2", prnText);
                                result.append(prnText);
                            }


                            // The last line's x comes from lineOffset on the remaining text, so
                            // only this line follows marginMode.
                            String position = String.format("*text x:%d %s\n", lineOffset(textStr.substring(currentOffset)), textStr.substring(currentOffset));

                            prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 1\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);

                            Log.d("PrintLine2", prnText);
                            result.append(prnText);
                        } else {
                            // The whole text fits the line count of one, so it is aligned and
                            // placed in a single block.
                            String position = String.format("*text x:%d %s\n", lineOffset(textStr), textStr);

                            prnText = String.format("!ROTATE %s\n!gray %d\n!reverse %s\n!font %s\n!yspace %d\n!FONTSIZE %s %s %d 0\n%s", rotationState(), grayLevel, reverseState(), fontName, yspace, fontSizeCode(), fontSizeCode(), fontModeIndex(), position);
                            Log.d("PrintLine2", prnText);
                            result.append(prnText);
                        }
                    }
                }
            }
        }

        // Both arms yield the concatenated blocks; an empty builder produces the empty string,
        // never null.
        return !result.toString().isEmpty() ? result.toString() : "";
    }



    /**
     * Returns the number of lines the text needs at charsPerLine() half-width cells each; a wide
     * (CJK or full-width) character takes two. Example: 70 cells at 32 per line gives
     * ceil(70 / 32) = 3.
     */
    public final int countLines(String text) {
        //12 与缩放系数相乘
        int times = charWidthScale();
        // Default width is 384 dots, 576 on CPOS-model devices, and any lineWidth other than 384
        // replaces both.
        int lineMaxLen = 384;
        if (isCposModel()) {
            lineMaxLen = 72 * 8;
        }
        if (lineWidth != 384) {
            lineMaxLen = lineWidth;
        }
        Log.d("PrintLine2", "times:" + times + "   lineMaxLen:" + lineMaxLen);

        //按照每行最多能显示的字符数，算出文本总共需要多少行
        int floor = (int) Math.floor(lineMaxLen / (times * 1.0));
        // Every UTF-16 unit counts one cell, and wide or full-width ones add a second; empty text
        // gives 0 lines.
        int cells = text.length();
        for (char c : text.toCharArray()) {
            int width = UCharacter.getIntPropertyValue(c, UProperty.EAST_ASIAN_WIDTH);
            if (width == UCharacter.EastAsianWidth.WIDE || width == UCharacter.EastAsianWidth.FULLWIDTH) {
                cells++;
            }
        }
        return (int) Math.ceil(cells / (floor * 1.0));
    }

    /***
     * 根据字号和横向缩放系数 返回单个字符的打印宽度（点数）
     */
    public final int charWidthScale() {
        int times = 12;
        // The font is set by ESC M and ESC !: FONT_9X17 means 9x17, every other value 12x24.
        if (font == FontManager.FONT_9X17) {
            // The 9x17 font is 9 dots per half-width cell, and every other font is 12.
            times = 9;
        }
        // Example: 12x24 with xFontZoom 2 gives 24 dots per cell.
        return times * xFontZoom;
    }

    /***
     * 根据缩放系数和打印机宽 返回每行打印字符串总共多少字
     */
    public final int charsPerLine() {
        // The same width choice as countLines. Example: 576 dots on a CPOS model with a 12-dot
        // cell gives 48 characters.
        int lineMaxLen = 384;
        if (isCposModel()) {
            lineMaxLen = 72 * 8;
        }
        if (lineWidth != 384) {
            lineMaxLen = lineWidth;
        }

        // Rounds down so a full line never exceeds the print width.
        int floor = (int) Math.floor(lineMaxLen / (charWidthScale() * 1.0));
        Log.d("PrintLine2", "EachLineTextLength:" + floor);
        return floor;
    }

    /**
     * Follows the same font test as charWidthScale, so the emitted size matches the width used for
     * splitting.
     */
    public final String fontSizeCode() {
        if (font == FontManager.FONT_9X17) {
            return "9x17";
        } else {
            return "12x24";
        }
    }


    /**
     * Maps zoom pairs to mode numbers 0–6. Example: x 2 and y 1 gives 1. Any other pair, such as 2
     * by 3, falls back to 3, the 1 by 1 mode, while charWidthScale still uses the real xFontZoom.
     */
    public int fontModeIndex() {
        Log.d("getPrnMode", "xFontzoom:" + xFontZoom + "  yFontZoom:" + yFontZoom);
        if (xFontZoom == 2 && yFontZoom == 2) {
            return 0;
        } else if (xFontZoom == 2 && yFontZoom == 1) {
            return 1;
        } else if (xFontZoom == 1 && yFontZoom == 2) {
            return 2;
        } else if (xFontZoom == 1 && yFontZoom == 1) {
            return 3;
        } else if (xFontZoom == 3 && yFontZoom == 3) {
            return 4;
        } else if (xFontZoom == 3 && yFontZoom == 1) {
            return 5;
        } else if (xFontZoom == 1 && yFontZoom == 3) {
            return 6;
        }
        return 3;
    }

    /**
     * Characters that fit on the indented first line. Example: 384 dots, indent 24 and a 12-dot
     * cell give (384 − 24) / 12 = 30.
     */
    public final int reduceLength() {
        double times = charWidthScale();
        int lineMaxLen = 384;
        if (isCposModel()) {
            // On CPOS models this uses 574 dots, two fewer than the width used by countLines and
            // charsPerLine.
            lineMaxLen = 72 * 8 - 2;
        }
        if (lineWidth != 384) {
            lineMaxLen = lineWidth;
        }

        int floor = (int) Math.floor((lineMaxLen - indent) / (times * 1.0));
        Log.d("PrintLine2", "reduceLength:" + floor);
        return floor;

    }

    public final String reverseState() {
        // Value of the !reverse command.
        return isReverse ? "on" : "off";
    }

    public final String rotationState() {
        // Any angle other than 90, 180 or 270, including 0, turns rotation off.
        switch (rotate) {

            case 90:
                return "on 90";
            case 180:
                return "on 180";
            case 270:
                return "on 270";
            default:
                return "off";
        }
    }

    public final boolean isCposModel() {
        // Decided from the device model name; a match raises the default line width from 384 to
        // 576 dots.
        return Build.MODEL.contains("CPOS");
    }


    public final String addCharSpacing(String text) {

        Log.d("PrintLine2", "characterRightSpacing:" + characterRightSpacing);

        // Zero spacing returns the text unchanged.
        if (characterRightSpacing == 0) {
            return text;
        } else {
            double times = charWidthScale();
            // Dots are converted to whole spaces, rounded up. Example: 5 dots at 12 per cell gives
            // 1 space, so "AB" becomes "A B ", with a space after the last character as well.
            int skip = (int) Math.ceil(characterRightSpacing / (times * 1.0));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                sb.append(text.substring(i, i + 1));
                for (int j = 0; j < skip; j++) {
                    sb.append(" ");
                }
            }
            return sb.toString();
        }
    }

    /**
     * Returns marginLeft as it is, including 0.
     */
    public final int marginOffset() {
        int offset = 0;
        if (marginLeft != 0) {
            offset += marginLeft;
        }
        return offset;
    }

    /**
     * Returns the x position in dots for a placement of text under marginMode, and 0 for any other
     * alignment value.
     */
    public final int lineOffset(String text) {

        int logicLen = text.length();
        int lineChars = charsPerLine();
        Log.d("PrintLine2", "getCurrentLienOffset textLength:" + logicLen);

        int lineLen = 384;
        if (isCposModel()) {
            lineLen = 72 * 8;
        }
        if (lineWidth != 384) {
            lineLen = lineWidth;
        }

        // The usable width excludes the left margin, so centre and right positions are measured
        // from the margin.
        if (marginLeft != 0) {
            lineLen = lineLen - marginLeft;
        }
        int offset = 0;
        // The width is estimated from the character count capped at one line, not from the
        // engine's measured width.
        if (logicLen > lineChars) {
            logicLen = lineChars;
        }

        if (marginMode == FontManager.ALIGN_LEFT) {
            offset = marginLeft + indent;
        } else if (marginMode == FontManager.ALIGN_CENTER) {
            // Example: 384 dots, no margin, 10 characters at 12 dots: (384 − 120) / 2 = 132.
            offset = (lineLen - logicLen * charWidthScale()) / 2 + indent;
        } else if (marginMode == FontManager.ALIGN_RIGHT) {
            // Example: same text right-aligned: 384 − 120 = 264.
            offset = lineLen - logicLen * charWidthScale();
        }

        Log.d("PrintLine2", "current lineoffset:" + offset);

        return offset;
    }

    /**
     * Measures the printed width of tempText with the TTF engine and compares it, in half-width
     * cells, with lineChars. Returns how many characters short of lineChars the line must end for
     * it to fit (0 when lineChars characters fit), and -999 when the engine reports an error.
     */
    public final int measureOverflow(String tempText, int lineChars) {

        // The engine gets the font size for this line before measuring, so the reported width
        // matches the printed size; each recursive call sends it again.
        String prnText = String.format("!FONTSIZE %s %s %d 1\n", fontSizeCode(), fontSizeCode(), fontModeIndex());
        TTFPrint.a().PrintScipt(prnText.getBytes(StandardCharsets.UTF_8), prnText.getBytes(StandardCharsets.UTF_8).length, 1);


        // The engine takes UTF-8 bytes with their byte length, not the character count.
        byte textData[] = tempText.getBytes(StandardCharsets.UTF_8);
        int textDataLen = textData.length;

        // One-element arrays receive the width and height from the engine.
        int[] width = new int[1];
        int[] height = new int[1];
        Log.d("PrintLine2", "textData:" + ISOUtils.hexString(textData) + "   textDataLen:" + textDataLen);


        int ret = TTFPrint.a().GetStrPrnSize(textData, textDataLen, width, height);
        Log.d("jdoe", "width1:" + width[0]);
        double times = charWidthScale();

        // The pixel width is converted to whole half-width cells, rounded up. Example: 420 dots /
        // 12 = 35 cells.
        int measuredChars = (int) Math.ceil(width[0] / (times * 1.0));

        // An engine error wins over the width check, and -999 also comes back through the
        // recursive calls.
        if (ret != 0) {
            return -999;
        } else if (measuredChars <= lineChars) {
            // A slice shorter than lineChars that fits yields a positive value. Example: 10
            // characters in a 32-character line return 22, which callers turn into an end index 10
            // characters past the start.
            return lineChars - tempText.length();
        } else {
            // The last character is dropped until the rest fits. A double-width character counts
            // as one character but two cells.
            return measureOverflow(tempText.substring(0, tempText.length() - 1), lineChars);
        }
    }


}
