/*
 * Maps ESC/POS command parameters onto formatting settings held by the shared FontManager
 * instance, which also receives text, barcode, QR and bitmap data for printing, while paper feed
 * and status queries go straight to the native ESCJNI layer. Most methods only translate a
 * command's numeric arguments (often accepting both a raw value and its ASCII digit, such as 0 and
 * 48) into scales, units or flags. Local state covers tab handling: buffer collects tab-stop bytes
 * behind a leading zero, horTabs mirrors it, and textBuffer holds tab-padded text until setHorTab
 * flushes it. initializePrinter restores the defaults and empties that state.
 */
package com.newland.nsdk.esc.internal;

import app.barcode.FontManager;

import android.os.Build;
import android.util.Log;

import com.newland.nsdk.esc.common.ESCPrinterException;
import com.newland.nsdk.esc.common.utils.ISOUtils;
import com.newland.nsdk.esc.internal.jni.ESCJNI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One executor per FontManager singleton, so every setting it writes is shared with any other
 * holder of that instance.
 */
public class NSDKExecutor {
   /**
    * Tab-stop positions, first taken from the printer and later rebuilt from buffer, where index 0
    * is the leading zero written by addHorTabs or initializePrinter.
    */
   public byte[] horTabs;
   public FontManager printer;
   public int reservedC = 0;
   /**
    * Gap between the selected tab stop and the one before it, recomputed by each setHorTab call.
    */
   public int tabSpacing = 0;
   public int reservedE = 0;
   /**
    * One-shot gap override for the next setHorTab, honoured only while tempTabsSet is true.
    */
   public int tempTabs;
   public boolean tempTabsSet;
   /**
    * Raw tab-stop bytes; a zero is always written first so that stop 1 has a predecessor to
    * subtract from.
    */
   public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
   public int horTabsSize;
   /**
    * Text padded with spaces for tabs, held across setHorTab calls until one passes eom 0.
    */
   public StringBuffer textBuffer;
   public List<String> sameLineTexts;

   public NSDKExecutor() {
      this.horTabsSize = 1;
      this.textBuffer = new StringBuffer();
      this.sameLineTexts = new ArrayList();
      this.printer = FontManager.getInstance();
      // Starting from the printer's current stops lets setHorTab work before any addHorTabs call.
      this.horTabs = this.printer.getHorTabs();
   }

   public void addHorTabs(byte[] horTab) throws ESCPrinterException {
      // An empty buffer gets the zero predecessor first, so addHorTabs({8,16}) yields horTabs
      // {0,8,16}.
      if (this.buffer.size() == 0) {
         this.buffer.write(0);
      }

      try {
         this.buffer.write(horTab);
      } catch (IOException e) {
         e.printStackTrace();
      }

      // Stops pile up across calls until initializePrinter or a flushing setHorTab resets buffer
      // to the single zero.
      this.horTabs = new byte[this.buffer.toByteArray().length];
      System.arraycopy(this.buffer.toByteArray(), 0, this.horTabs, 0, this.buffer.size());
      Log.d("setHorTabs", ISOUtils.hexString(this.horTabs));
      this.horTabsSize = this.horTabs.length;
      this.printer.setHorTabs(this.horTabs);
   }

   public void addQrLevel(int level) throws ESCPrinterException {
      this.printer.setQrLevel(level);
   }

   public void addQrWidth(int width) throws ESCPrinterException {
      this.printer.setQrWidth(width);
   }

   public void addQrcodeData(byte[] data) throws ESCPrinterException {
      this.printer.setQrData(data);
   }

   public void addText(byte[] text) throws ESCPrinterException {
      Log.d("addTExt", "textData.length:" + text.length);
      this.printer.printText(text);
   }

   public void initializePrinter() throws ESCPrinterException {
      this.printer.setReversed(false);
      this.printer.setAlignment(FontManager.ALIGN_LEFT);
      this.printer.setLineSpacing(0);
      this.printer.setVerticalOffset(0);
      this.printer.setHriPosition(0);
      this.printer.setHriFont(FontManager.FONT_A);
      this.printer.setMarginLeft(0);
      this.printer.setIndent(0);
      this.printer.setFontNames("NotoSerif-Regular.ttf,DroidSans.ttf,DroidSansFallback.ttf");
      this.printer.setPrintAreaWidth(384);
      this.printer.setTabLine(false);
      this.printer.setHorTabs(null);
      this.printer.setRotation(0);
      this.printer.setWidthScale(1);
      this.printer.setHeightScale(1);
      this.printer.setSameLine(false);
      this.printer.setSameLineTexts(new ArrayList());
      this.sameLineTexts = new ArrayList();
      this.setPrnMode(0);
      this.setChineseCharacterMode(0);
      this.buffer.reset();
      this.buffer.write(0);
   }

   public void printAndFeedLines(int n) throws ESCPrinterException {
      Log.d("chenjinc", "n:" + n);
      // Each line is the line spacing plus 24 pixels, so n=3 with spacing 0 feeds 72 pixels; n=50
      // gives 1200, capped to 1024.
      int prnFeedByPixel = n * (this.printer.getLineSpacing() + 24);
      if (prnFeedByPixel > 1024) {
         prnFeedByPixel = 1024;
      }

      ESCJNI.getInstance().NDK_PrnFeedByPixel(prnFeedByPixel);
      // After the feed, vertical offset and left margin return to zero for the next line.
      this.printer.setVerticalOffset(0);
      this.printer.setMarginLeft(0);
   }

   public void setAbsolutePosition(int nL, int nH) throws ESCPrinterException {
      // Position is a little-endian 16-bit value: nL=44, nH=1 gives 300. Unlike setMarginLeft it
      // is not scaled by the horizontal unit.
      int indent = nL + 256 * nH;
      // Models whose name contains CPOS allow up to 576 dots, others 384; a larger value resets
      // the indent to 0 rather than clamping it.
      if (Build.MODEL.contains("CPOS")) {
         if (indent > 576) {
            indent = 0;
         }
      } else if (indent > 384) {
         indent = 0;
      }

      Log.d("setIndent", "indent:" + indent);
      this.printer.setIndent(indent);
   }

   public void setAbsolutePrnPosition(int nL, int nH) throws ESCPrinterException {
      // When the scaled print area exceeds 384 dots the command is dropped and the indent stays as
      // it was.
      if (this.printer.getPrintAreaWidth() * this.printer.getHorizontalUnit() > 384) {
         return;
      }

      int indent = nL + nH * 256;
      this.printer.setIndent(indent);
   }

   public void setBarcodeDataAndPrint(int m, byte[] data) throws ESCPrinterException {
      // Type and data are stored before the print request is raised, so the request sees the new
      // barcode.
      this.printer.setBarcodeType(m);
      this.printer.setBarcodeData(data);
      this.printer.setPrintRequest(true);
   }

   public void setBarcodeHeight(int height) throws ESCPrinterException {
      this.printer.setBarcodeHeight(height);
   }

   public void setBarcodeWidth(int width) throws ESCPrinterException {
      this.printer.setBarcodeWidth(width);
   }

   public void setBitmapMode(int m, int nL, int nH, byte[] data) throws ESCPrinterException {
      // Unlike setBitmapParameters this only stores the bitmap and raises no print request.
      this.printer.setBitmapMode(m);
      this.printer.setBitmapLow(nL);
      this.printer.setBitmapHigh(nH);
      this.printer.setBitmapData(data);
   }

   public void setBitmapParameters(int width, int height, int m, byte[] data) throws ESCPrinterException {
      this.printer.setRasterWidth(width);
      this.printer.setRasterHeight(height);
      this.printer.setRasterMode(m);
      this.printer.setRasterData(data);
      this.printer.setPrintRequest(true);
   }

   public void setCharacterRightSpacing(int n) throws ESCPrinterException {
      // A negative spacing is taken by magnitude.
      this.printer.setCharacterSpacing(Math.abs(n));
   }

   public void setCharacterSize(int n) throws ESCPrinterException {
      // Only the listed values change the scale. As case 1 changes only the height and case 16
      // only the width, values 2–7 set height 3 and values 32–112 in steps of 16 set width 3;
      // every other value leaves the scale unchanged.
      switch(Math.abs(n)) {
      case 0:
         this.printer.setHeightScale(1);
         this.printer.setWidthScale(1);
         break;
      case 1:
         this.printer.setHeightScale(2);
         break;
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
         this.printer.setHeightScale(3);
         break;
      case 16:
         this.printer.setWidthScale(2);
         break;
      case 17:
         this.printer.setWidthScale(2);
         this.printer.setHeightScale(2);
         break;
      case 32:
      case 48:
      case 64:
      case 80:
      case 96:
      case 112:
         this.printer.setWidthScale(3);
         break;
      case 34:
         this.printer.setWidthScale(3);
         this.printer.setHeightScale(3);
         break;
      default:
         break;
      }

   }

   public void setChineseCharacterDoubleWidthOrHeight(int n) throws ESCPrinterException {
      // Values other than 0 and 1 leave both scales unchanged.
      if (n == 0) {
         this.printer.setWidthScale(1);
         this.printer.setHeightScale(1);
      } else if (n == 1) {
         this.printer.setWidthScale(2);
         this.printer.setHeightScale(2);
      }

   }

   public void setChineseCharacterMargin(int left, int right) throws ESCPrinterException {
      // Both margins must lie in 0..255, otherwise error code -6 is thrown. Each is scaled by the
      // horizontal unit, so left=2 with unit 2 stores 4.
      if (left >= 0 && right >= 0 && left <= 255 && right <= 255) {
         this.printer.setChineseLeftSpacing(left * this.printer.getHorizontalUnit());
         this.printer.setChineseRightSpacing(this.printer.getHorizontalUnit() * right);
         // The right margin also overwrites the general character spacing set by
         // setCharacterRightSpacing.
         this.printer.setCharacterSpacing(right * this.printer.getHorizontalUnit());
      } else {
         throw new ESCPrinterException(-6, "ESC/POS command parameter error.");
      }
   }

   public void setChineseCharacterMode(int n) throws ESCPrinterException {
      // Only the exact values listed act, so a combined value such as 12 changes nothing. Case 0
      // sets both scales to 0, and because initializePrinter calls this after setPrnMode(0), the
      // scales end at 0 there.
      switch(Math.abs(n)) {
      case 0:
         this.printer.setDoubleWidth(false);
         this.printer.setDoubleHeight(false);
         this.printer.setWidthScale(0);
         this.printer.setHeightScale(0);
         this.printer.setUnderline(0);
         break;
      case 4:
         this.printer.setDoubleWidth(true);
         this.printer.setWidthScale(2);
         break;
      case 8:
         this.printer.setDoubleHeight(true);
         this.printer.setHeightScale(2);
         break;
      case 128:
         this.printer.setUnderline(1);
         break;
      // 140 is 128+8+4, but it sets only the scales and underline, not the double width or height
      // flags.
      case 140:
         this.printer.setWidthScale(2);
         this.printer.setHeightScale(2);
         this.printer.setUnderline(1);
      }

   }

   public void setChineseCharacterUnSelected() throws ESCPrinterException {
      this.printer.setChineseMode(false);
   }

   public void setChineseCharacterUnderline(int n) throws ESCPrinterException {
      // Both 1 and 2 (or 49 and 50) give the same underline; unlike setUnderlineMode no thickness
      // is set.
      switch(n) {
      case 0:
      case 48:
         this.printer.setUnderline(0);
         break;
      case 1:
      case 2:
      case 49:
      case 50:
         this.printer.setUnderline(1);
         break;
      default:
      }
   }

   public void setDefaultLineSpacing() throws ESCPrinterException {
      this.printer.setLineSpacing(0);
   }

   public void setDoubleStrike(boolean b) throws ESCPrinterException {
      // Weights 10 and 2 match those used by setPrnMode for bold (8) and reset (0).
      if (b) {
         this.printer.setFontWeight(10);
      } else {
         this.printer.setFontWeight(2);
      }

   }

   public void setFont(int n) throws ESCPrinterException {
      switch(n) {
      case 0:
      case 48:
         this.printer.setFont(FontManager.FONT_A);
         break;
      case 1:
      case 49:
         this.printer.setFont(FontManager.FONT_B);
         break;
      default:
         throw new ESCPrinterException(-6, "ESC/POS command parameters error.");
      }

   }

   public void setHRICharacterPosition(int n) throws ESCPrinterException {
      this.printer.setHriPosition(n);
   }

   public void setHorTab(byte[] text, int horTabIndex, int eom) throws ESCPrinterException {
      int maxWidth = this.printer.getPrintAreaWidth();

      // An empty stop list is rejected with code -1 before any index is read.
      if (this.horTabs.length == 0) {
         throw new ESCPrinterException(-1, "Haven't set horTabs yet.");
      }

      // For index 2 of {0,8,16} the gap is 16-8=8. A stop whose position times 12 exceeds the
      // print area width shrinks the gap to 1.
      if (horTabIndex > 0 && horTabIndex < this.horTabs.length) {
         this.tabSpacing = this.horTabs[horTabIndex] - this.horTabs[horTabIndex - 1];
         if (this.horTabs[horTabIndex] * 12 > maxWidth) {
            this.tabSpacing = 1;
         }
      } else {
         // Out-of-range or zero indexes fall back to the gap between the last two stops.
         this.tabSpacing = this.horTabs[this.horTabs.length - 1] - this.horTabs[this.horTabs.length - 2];
         if (this.horTabs[this.horTabs.length - 1] * 12 > maxWidth) {
            this.tabSpacing = 1;
         }
      }

      int baseCharacterWidth = 12;
      // Font B characters count as 9 dots wide and font A as 12, so the same gap gives more spaces
      // in font B.
      if (this.printer.getFont() == FontManager.FONT_B) {
         baseCharacterWidth = 9;
      }

      // number of spaces needed to reach the next tab stop
      int wordCount = (int)Math.ceil((double)(this.tabSpacing * 8) / baseCharacterWidth * 1.0D);
      if (this.tempTabsSet) {
         wordCount = (int)Math.ceil((double)(8 * this.tempTabs) / baseCharacterWidth * 1.0D);
         // The override is cleared here, so it applies to just one tab.
         this.tempTabsSet = false;
      }

      for(int i = 0; i < wordCount; ++i) {
         this.textBuffer.append(" ");
      }

      // The text is decoded with the platform default charset but sent to the printer encoded as
      // UTF-8.
      this.textBuffer.append(new String(text));
      Log.d("horTab", "data:" + ISOUtils.hexString(text) + "  processed:" + this.textBuffer.toString());
      // Any non-zero eom keeps appending to textBuffer, so several tabbed fields build one line
      // before it is printed.
      if (eom == 0) {
         this.printer.printText(this.textBuffer.toString().getBytes(StandardCharsets.UTF_8));
         this.printer.setAlignment(FontManager.ALIGN_LEFT);
         this.printer.setTabLine(true);
         this.textBuffer = new StringBuffer();
         // Resetting buffer means the next addHorTabs starts a fresh stop list behind a new zero.
         this.buffer.reset();
         this.buffer.write(0);
      }

   }

   public void setHriCharacterFont(int n) throws ESCPrinterException {
      switch(n) {
      case 0:
      case 48:
         this.printer.setHriFont(FontManager.FONT_A);
         break;
      case 1:
      case 49:
         this.printer.setHriFont(FontManager.FONT_B);
         break;
      default:
         throw new ESCPrinterException(-6, "ESC/POS command parameter error.");
      }

   }

   public void setInternationalCharset(int n) throws ESCPrinterException {
      // Each code selects a font list; 8, 13, 15, 16, 17 and 22 get their own lists, and every
      // other code falls back to DroidSans alone.
      switch(n) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
      case 12:
      case 14:
         this.printer.setFontNames("DroidSans.ttf");
         break;
      case 8:
      case 13:
      case 15:
         this.printer.setFontNames("DroidSansFallback.ttf,NotoSansCJK-Regular.ttc");
         break;
      case 16:
         this.printer.setFontNames("NotoSerif-Regular.ttf,DroidSans.ttf");
         break;
      case 17:
      case 22:
         this.printer.setFontNames("NotoNaskhArabic-Regular.ttf,DroidSans.ttf");
         break;
      default:
         this.printer.setFontNames("DroidSans.ttf");
      }

   }

   public void setLineSpacing(int n) throws ESCPrinterException {
      // Spacing is given in vertical units: with unit 2, n=30 stores 60.
      n = this.printer.getVerticalUnit() * n;
      this.printer.setLineSpacing(n);
   }

   public void setMarginLeft(int nL, int nH) throws ESCPrinterException {
      // (nL + 256*nH) is scaled by the horizontal unit, so nL=10, nH=0 with unit 2 gives 20.
      int marginLeft = (nL + nH * 256) * this.printer.getHorizontalUnit();
      this.printer.setMarginLeft(marginLeft);
   }

   public void setMarginMode(int n) throws ESCPrinterException {
      Log.d("setMaginMode", "n:" + n);
      switch(n) {
      case 0:
      case 48:
         this.printer.setAlignment(FontManager.ALIGN_LEFT);
         break;
      case 1:
      case 49:
         this.printer.setAlignment(FontManager.ALIGN_CENTER);
         break;
      case 2:
      case 50:
         this.printer.setAlignment(FontManager.ALIGN_RIGHT);
         break;
      default:
         throw new ESCPrinterException(-6, "ESC/POS command parameter error.");
      }

   }

   public void setPrintingAreaWidth(int nL) throws ESCPrinterException {
      // Scaling comes before the cap, so nL=200 with unit 2 gives 400 and is cut to 384; the
      // magnitude is taken after capping.
      nL *= this.printer.getHorizontalUnit();
      if (nL > 384) {
         nL = 384;
      }

      this.printer.setPrintAreaWidth(Math.abs(nL));
   }

   public void setPrnAndFeedPaper(int n) throws ESCPrinterException {
      if (n > 1024) {
         n = 1024;
      }

      ESCJNI.getInstance().NDK_PrnFeedByPixel(n);
   }

   public void setPrnMode(int n) throws ESCPrinterException {
      Log.d("prnMode", "mode :" + String.valueOf(n));
      n = Math.abs(n);
      // Only the exact values listed act; other bit combinations change nothing.
      switch(n) {
      case 0:
         this.printer.setFont(FontManager.FONT_A);
         this.printer.setFontWeight(2);
         this.printer.setDoubleHeight(false);
         this.printer.setWidthScale(1);
         this.printer.setUnderline(0);
         this.printer.setDoubleWidth(false);
         this.printer.setHeightScale(1);
         break;
      // Only the font changes here; weight, scales and underline keep their current values.
      case 1:
         this.printer.setFont(FontManager.FONT_B);
         break;
      case 8:
         this.printer.setFontWeight(10);
         break;
      case 16:
         this.printer.setDoubleHeight(true);
         this.printer.setHeightScale(2);
         break;
      case 32:
         this.printer.setDoubleWidth(true);
         this.printer.setWidthScale(2);
         break;
      case 128:
         this.printer.setUnderline(1);
         break;
      // 185 is 128+32+16+8+1: underline, bold, double scales and font B. 184 drops the 1 and uses
      // font A. Neither sets the double width or height flags.
      case 185:
         this.printer.setUnderline(1);
         this.printer.setFontWeight(10);
         this.printer.setWidthScale(2);
         this.printer.setHeightScale(2);
         this.printer.setFont(FontManager.FONT_B);
         break;
      case 184:
         this.printer.setUnderline(1);
         this.printer.setFontWeight(10);
         this.printer.setWidthScale(2);
         this.printer.setHeightScale(2);
         this.printer.setFont(FontManager.FONT_A);
         break;
      default:
      }

   }

   public void setReversedMode(int n) throws ESCPrinterException {
      // Only 0 and 1 are accepted here; the ASCII forms 48 and 49 raise code -6.
      switch(n) {
      case 0:
         this.printer.setReversed(false);
         break;
      case 1:
         this.printer.setReversed(true);
         break;
      default:
         throw new ESCPrinterException(-6, "ESC/POS command parameter error.");
      }

   }

   public void setRotate(int n) throws ESCPrinterException {
      // Values other than 0, 1, 48 and 49 leave the rotation unchanged.
      switch(n) {
      case 0:
      case 48:
         this.printer.setRotation(0);
         break;
      case 1:
      case 49:
         this.printer.setRotation(270);
      }

   }

   public void setSameLine(boolean b) throws ESCPrinterException {
      this.printer.setSameLine(b);
   }

   public void setSameLineText(int offset, byte[] text) throws ESCPrinterException {
      Log.d("samlineText", "textdata:" + new String(text));
      // Each call adds one "*TEXT x:<pos> <text>" line. The list only grows until
      // initializePrinter replaces it, and the printer's list, with a new empty one.
      String textString = "*TEXT x:%d %s\n";
      // Offset 40 with text "AB" adds "*TEXT x:40 AB\n"; the text is decoded with the platform
      // default charset.
      textString = String.format(textString, offset, new String(text));
      Log.d("same", textString);
      this.sameLineTexts.add(textString);
      // The printer gets the same list object again after each add.
      this.printer.setSameLineTexts(this.sameLineTexts);
   }

   public void setTempTabs(int tempTab, boolean set) {
      // Consumed by the next setHorTab, which uses it in place of the stop gap when set is true.
      this.tempTabs = tempTab;
      this.tempTabsSet = set;
   }

   public void setUnderlineMode(int n) throws ESCPrinterException {
      // Values other than 0, 1, 2 and their ASCII forms leave underline and thickness unchanged.
      switch(n) {
      case 0:
      case 48:
         this.printer.setUnderline(0);
         this.printer.setUnderlineThickness(0);
         break;
      case 1:
      case 49:
         this.printer.setUnderline(1);
         this.printer.setUnderlineThickness(1);
         break;
      case 2:
      case 50:
         this.printer.setUnderline(1);
         this.printer.setUnderlineThickness(2);
      }

   }

   public void setVerAndHorMotionUint(int x, int y) throws ESCPrinterException {
      // A zero argument becomes 200, giving unit 1 and avoiding division by zero.
      if (x == 0) {
         x = 200;
      }

      if (y == 0) {
         y = 200;
      }

      // Integer division: y=100 gives unit 2, y=150 gives 1, and any value above 200 gives 0.
      // These units scale line spacing, margins, print width and the Chinese character margins.
      this.printer.setVerticalUnit(200 / y);
      this.printer.setHorizontalUnit(200 / x);
   }

   public int getPrinterStatus() throws ESCPrinterException {
      // The native call fills this one-element array as an out parameter, and its first entry is
      // returned.
      int[] status = new int[1];
      ESCJNI.getInstance().NDK_PrnGetStaus(status);
      return status[0];
   }
}
