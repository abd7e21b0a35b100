/*
 * Decodes a byte stream of ESC/POS commands into calls on an NSDKExecutor and a queue of print
 * blocks, then renders those blocks as a text script for the TTFPrint engine. exec walks the input
 * one byte at a time. Control sequences starting with HT, ESC, GS, FS, DLE or LF change executor
 * settings or close off content, and every other byte is held as pending text in dataBuffer,
 * sameLineCache or horTabBuffer. Line feeds and the image, barcode, QR, feed and cut commands turn
 * pending content into blocks. flushPrint moves block scripts into scriptBuilder, and printScript
 * sends that script and starts a new one. Commands cut off at the end of one call are saved in
 * commandCache and placed in front of the next call's data, and DLE EOT replies queue in
 * statusCache until getData reads them.
 */
package com.newland.nsdk.esc.internal;

import app.barcode.BarcodeCommand;
import app.barcode.BitmapBlock;
import app.barcode.FontManager;
import app.barcode.LinePrinterBase;
import app.barcode.QrCodeBlock;
import app.barcode.ScriptLinePrinter;

import android.os.Build;
import android.util.Log;

import com.newland.esc.module.printer.TTFPrint;
import com.newland.nsdk.esc.api.ESCPrinter;
import com.newland.nsdk.esc.common.ESCPrinterException;
import com.newland.nsdk.esc.common.utils.ISOUtils;
import com.newland.nsdk.esc.internal.jni.ESCJNI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ESC POS printer related manipulations.
 */
public class ESCPrinterImpl implements ESCPrinter {

    /**
     * Receives every decoded setting and content call; flushPrint and ESC @ also call its
     * initializePrinter, so it holds state across exec calls.
     */
    public NSDKExecutor executor;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile ESCPrinterImpl instance = null;
    /**
     * Holds the tail of one call that could not be decoded yet, or trailing text. exec merges it
     * in front of the next input with concat, and hasRemaining empties it.
     */
    public ByteArrayOutputStream commandCache;
    /**
     * Reply bytes written for DLE EOT queries; getData returns them first-in first-out and keeps
     * whatever was not requested.
     */
    public ByteArrayOutputStream statusCache;
    /**
     * Blocks in print order; flushPrint asks each one for its script and then empties the list.
     */
    public List<LinePrinterBase> printBlocks;
    /**
     * Allocated by exec with the length of the merged input. At most one byte is put per input
     * byte, so it cannot overflow within one call. Readers copy the first dataBufferLength bytes
     * of array(), so clear() only needs to reset the position.
     */
    public ByteBuffer dataBuffer;
    // dataBufferLength record length of data, e.g. data "A", dataBufferLength is 1
    public int dataBufferLength = 0;
    public List<byte[]> byteChunks;
    // Record horizontal tab signal
    public boolean horTabActive;
    // Count the next number of horizontal tab signal
    public int horTabRemaining = -1;
    // Record horizontal tab length, e.g. stock code of order, exchange name, price
    // horTabLength is 3
    public int horTabLength = 0;
    /**
     * Printable bytes of the current tab column, sent to executor.setHorTab at the next HT or LF;
     * horTabBufferedCount tracks its size.
     */
    public ByteArrayOutputStream horTabBuffer;
    public ByteArrayOutputStream tempBuffer;
    /**
     * One-based column number passed to setHorTab. It advances after each column sent, and LF and
     * ESC @ reset it to 1.
     */
    public int horTabIndex = 1;
    /**
     * HT only sends a column when this is nonzero, so consecutive tabs with no text between them
     * send nothing.
     */
    public int horTabBufferedCount = 0;
    /**
     * Set when ESC D defines exactly one stop. The next non-empty column is then sent with a
     * remaining count of 1 instead of horTabRemaining, and the flag is cleared.
     */
    public boolean singleTabPending;
    /**
     * First stop byte of the first ESC D since the last reset. It is passed to setTempTabs only
     * when exactly two ESC D commands have been seen.
     */
    public int tempTabPosition = 0;
    /**
     * Counts ESC D commands that carried at least one stop since the last LF or ESC @.
     */
    public int horTabSetCount = 0;
    /**
     * Set only when a QR store command arrives incomplete; flushPrint and ESC @ set it back to
     * null.
     */
    public byte[] pendingData;
    public Map<Integer, Integer> positionMap;
    // Record absolute position offset, in order to in the same line text part which
    // has absolute position.
    public int[] absolutePositionOffsets;
    // Record same line text offset
    public int sameLineIndex = 0;
    /**
     * Number of filled entries in absolutePositionOffsets; when it reaches the array length the
     * array is doubled before the next store.
     */
    public int absoluteOffsetCount = 0;
    // Record the length of last data total
    public int lastDataLength = 0;
    /**
     * Only the key "isCommand" is used, holding "true" or "false". It tells the next exec call
     * whether this one ended on a command. The constructor must store it before exec reads it with
     * equals.
     */
    public Map<String, String> settings;
    /**
     * Copy of the text bytes seen since the last command. When text follows a command, this copy
     * is handed to setSameLineText as one segment.
     */
    public ByteArrayOutputStream sameLineCache;
    /**
     * Accumulates block scripts and cut commands until printScript sends them and replaces the
     * builder.
     */
    public StringBuilder scriptBuilder;

    /**
     * Sets up empty buffers and maps, then initialises the native printer layer through ESCJNI.
     * The module is initialised before the printer, with 0 passed to NDK_PrnInit. The isCommand
     * setting starts as false.
     */
    public ESCPrinterImpl() {
        executor = new NSDKExecutor();
        commandCache = new ByteArrayOutputStream();
        statusCache = new ByteArrayOutputStream();
        printBlocks = new ArrayList<>();
        byteChunks = new ArrayList<>();
        horTabBuffer = new ByteArrayOutputStream();
        tempBuffer = new ByteArrayOutputStream();
        positionMap = new HashMap<>();
        absolutePositionOffsets = new int[32];
        settings = new HashMap<>();
        sameLineCache = new ByteArrayOutputStream();
        scriptBuilder = new StringBuilder();

        ESCJNI.getInstance().NDK_PrnModuleInit();
        ESCJNI.getInstance().NDK_PrnInit(0);

        // Without this entry, the settings lookup at the start of exec would call equals on null
        // and throw NullPointerException.
        setCommandMode(false);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static ESCPrinterImpl getInstance() {
        if (instance == null) {
            synchronized (ESCPrinterImpl.class) {
                if (instance == null) {
                    instance = new ESCPrinterImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Turns queued blocks into script text and resets every per-line state, without printing.
     * dataBuffer must already have been allocated by exec, or the clear() below throws
     * NullPointerException.
     */
    public final void flushPrint() throws ESCPrinterException {
        // the blocks are taken out first, so a block that fails is not printed again by the next call
        List<LinePrinterBase> blocks = new ArrayList<>(printBlocks);
        printBlocks.clear();
        for (LinePrinterBase block : blocks) {
            // An empty script from a block adds nothing to scriptBuilder.
            String script = block.buildPrintCommands();
            Log.d("ESCPrinterImpl", "[PrnAll] getScript:" + script);
            if (!script.equals("")) {
                scriptBuilder.append(script);
            }
        }
        Log.d("ESCPrinterImpl", "[prnAll]script:" + scriptBuilder.toString().isEmpty()
                + " null?:" + (scriptBuilder.toString().isEmpty()));
        // clear() only resets the buffer position. Zeroing dataBufferLength is what makes the old
        // bytes count as gone, because readers copy exactly that many bytes from array().
        dataBuffer.clear();
        dataBufferLength = 0;
        pendingData = null;
        commandCache.reset();
        sameLineCache.reset();
        // Called at every flush, the same executor call ESC @ makes, so executor settings are
        // reinitialised after each flushed line, image, barcode or feed.
        executor.initializePrinter();
        // Same-line positioning starts over. Offsets recorded by ESC $ before the flush no longer
        // apply to text after it.
        absoluteOffsetCount = 0;
        sameLineIndex = 0;
        absolutePositionOffsets = new int[32];
        lastDataLength = 0;
    }

    /**
     * Parses ESC/POS command data and prints the resulting script.
     */
    @Override
    public void exec(byte[] data) throws ESCPrinterException {
        //verify data validation
        if (data == null) {
            // A null input fails with code -1 before any state is touched.
            throw new ESCPrinterException(-1, "ESC/POS command data is null.");
        }
        // Bytes saved by the previous call go first. For example, if the last call ended with a
        // lone 0x1B, commandCache holds {1B}, and new data {45 01} becomes {1B 45 01}, which
        // decodes as ESC E 1.
        dataBufferLength = 0;
        data = concat(commandCache.toByteArray(), data);
        int dataLength = data.length;
        // A fresh buffer for every call, sized to the merged input. Text collected in a previous
        // call is therefore only carried over through commandCache.
        dataBuffer = ByteBuffer.allocate(data.length);
        Log.d("ESCPrinterImpl", "data for extraction: " + ISOUtils.hexString(data));

        // True when the previous call's last handled byte was a command. The first text byte of
        // this call then first closes any same-line segment still open.
        boolean isCommand = settings.get("isCommand").equals("true");
        for (int i = 0; i < data.length; i++) {
            byte current = data[i];
            // HT closes the column gathered since the previous tab, if it holds bytes, and either
            // starts or ends tab mode depending on how many stops remain.
            if (current == 9) {
                // Horizontal Tab
                if (horTabBufferedCount != 0) {
                    byte[] horData = new byte[horTabBufferedCount];
                    System.arraycopy(horTabBuffer.toByteArray(), 0, horData, 0, horTabBufferedCount);

                    if (singleTabPending) {
                        // Temporary tabs are applied only when exactly two ESC D commands have
                        // been seen, using the first stop recorded in tempTabPosition.
                        if (horTabSetCount == 2) {
                            executor.setTempTabs(tempTabPosition, true);
                        }
                        // used Temp tab
                        executor.setHorTab(horData, horTabIndex, 1);
                        horTabIndex++;
                        horTabBufferedCount = 0;
                        horTabBuffer.reset();
                        singleTabPending = false;
                    } else {
                        // Example: ESC D 08 10 00 sets horTabLength 2 and horTabRemaining 1. Then
                        // "A" HT "B" HT "C" LF runs as follows. The first HT sends "A" to
                        // textBuffer and turns tab mode on. The second HT sends setHorTab("B", 1,
                        // 1) and leaves remaining at 0. LF sends setHorTab("C", 2, 0) and restores
                        // remaining to 1.
                        executor.setHorTab(horData, horTabIndex, horTabRemaining);
                        horTabIndex++;
                        horTabRemaining--;
                        horTabBufferedCount = 0;
                        horTabBuffer.reset();
                    }
                }
                // Remaining drops below zero only after the last defined stop has been used. Text
                // after that goes back to dataBuffer as ordinary text.
                if (horTabRemaining < 0) {
                    // the last horTab, set horTabActive false
                    horTabActive = false;
                } else {
                    // Text collected before the first tab of a line is appended straight to the
                    // executor's textBuffer, so it leads the tab columns.
                    if (!horTabActive && dataBufferLength != 0) {
                        // the text before the first tab starts the tab line
                        executor.textBuffer.append(new String(dataBuffer.array(), 0, dataBufferLength));
                        dataBuffer.clear();
                        dataBufferLength = 0;
                    }
                    horTabActive = true;
                }
            } else if (current == 27) {
                //ESC
                i++;
                // A lone ESC at the very end is saved so the next call can complete it; the
                // continue then ends the loop because i has reached the length.
                if (data.length - i <= 0) {
                    writeQuietly(commandCache, new byte[] { data[i - 1] });
                    continue;
                }

                // Single-parameter commands below share one pattern. If the parameter byte is
                // missing, the ESC and command bytes (data[i - 2], data[i - 1]) are cached for the
                // next call, and otherwise the parameter is forwarded.
                if (data[i] == 32) {
                    // ESC SP
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setCharacterRightSpacing(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 33) {
                    // ESC !
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        Log.d("ESCPrinterImpl", ((data[i] & 0xFF) + " "));
                        executor.setPrnMode(data[i] & 0xFF);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 36) {
                    // ESC $
                    i++;
                    // ESC $ nL nH gives an absolute position of nL + nH * 256. For example, 40 01
                    // gives 64 + 256 = 320. The value is both applied and remembered, so a text
                    // run that follows can be placed at it as a same-line segment.
                    if (hasRemaining(dataLength, i, 2)) {
                        byte nL = data[i];
                        i++;
                        byte nH = data[i];
                        int nLi = nL & 0xFF;
                        int nHi = nH & 0xFF;
                        int absoluteOffset = nHi * 256 + nLi;
                        Log.d("ESCPrinterImpl", "absoluteOffset:" + absoluteOffset);
                        // Doubles the array when full, so any number of ESC $ commands on one line
                        // can be recorded; 32 entries become 64, then 128.
                        if (absoluteOffsetCount >= absolutePositionOffsets.length) {
                            absolutePositionOffsets = Arrays.copyOf(absolutePositionOffsets,
                                    absolutePositionOffsets.length * 2);
                        }
                        absolutePositionOffsets[absoluteOffsetCount] = absoluteOffset;
                        absoluteOffsetCount += 1;
                        executor.setAbsolutePosition(nLi, nHi);
                        Log.d("ESCPrinterImpl", "1B 24, i:" + i);
                    } else {
                        // i points at nL here, so i - 2 is the ESC byte. The copy keeps ESC, '$'
                        // and whatever parameter bytes did arrive.
                        byte[] remaining = new byte[dataLength - i + 2];
                        System.arraycopy(data, i - 2, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                    }
                } else if (data[i] == 42) {
                    // a sequence of image data, e.g. :<Esc> <*> <m> <nL> <nH> <d1 .... dK>
                    i++;
                    if (hasRemaining(dataLength, i, 3)) {
                        byte m = data[i];
                        i++;
                        byte nL = data[i];
                        i++;
                        byte nH = data[i];
                        i++;

                        int w;
                        int h = 0;
                        // Modes 32 and 33 give 24-dot rows and modes 0 and 1 give 8-dot rows. Any
                        // other mode leaves h at 0, so zero image bytes are read.
                        if (m == 33 || m == 32) {
                            h = 24;
                        } else if (m == 0 || m == 1) {
                            h = 8;
                        }
                        w = (nH & 0xFF) * 256 + (nL & 0xFF);
                        // Each dot column takes h / 8 bytes. For example, m = 33 with nL = C8 and
                        // nH = 00 gives w = 200 and 24 * 200 / 8 = 600 bytes.
                        int dataLen = h * w / 8;

                        if (hasRemaining(dataLength, i, dataLen)) {
                            byte[] imgData = new byte[dataLen];
                            System.arraycopy(data, i, imgData, 0, imgData.length);
                            i += dataLen;
                            // A CR directly after the image is consumed, together with an LF right
                            // after it, by leaving i on the last of them for the loop increment.
                            // Any other byte is stepped back onto with i-- so it is decoded
                            // normally.
                            if (hasRemaining(dataLength, i, 1)) {
                                if (data[i] == 13) {
                                    if (hasRemaining(dataLength, (i + 1), 1)) {
                                        if (data[(i + 1)] == '\n') {
                                            i = i + 1;
                                        }
                                    }
                                } else {
                                    i--;
                                }
                            }
                            // Text waiting before the image becomes its own line block, so it
                            // prints ahead of the bitmap.
                            addPendingTextLine();
                            Log.d("ESCPrinterImpl", String.format("m[%d], w[%d],h[%d], data[%s], dataLen[%d]", (int) m, w, h, ISOUtils.hexString(imgData), dataLen));
                            executor.setBitmapMode(m, w, h, imgData);
                            BitmapBlock bitmapBlock = new BitmapBlock();
                            printBlocks.add(bitmapBlock);
                            //print all datas in cache
                            flushPrint();
                            // Unlike most commands, an ESC * image prints at once instead of
                            // waiting for the end of exec.
                            printScript(scriptBuilder.toString());
                        } else {
                            // i points at the first image byte, so i - 5 is the ESC byte. The
                            // header and the partial image are cached together, and break stops
                            // decoding, because the bytes that follow belong to the unfinished
                            // image.
                            byte[] remaining = new byte[dataLength - i + 5];
                            System.arraycopy(data, i - 5, remaining, 0, remaining.length);
                            writeQuietly(commandCache, remaining);
                            break;
                        }
                    } else {
                        // Fewer than three header bytes arrived. Everything from ESC to the end is
                        // cached, and decoding stops.
                        byte[] remaining = new byte[dataLength - i + 2];
                        System.arraycopy(data, i - 2, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                        break;
                    }
                } else if (data[i] == 45) {
                    // ESC -
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setUnderlineMode(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 50) {
                    // ESC 2
                    executor.setDefaultLineSpacing();
                } else if (data[i] == 51) {
                    // ESC 3
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setLineSpacing(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 64) {
                    // ESC @
                    horTabIndex = 1;
                    horTabSetCount = 0;
                    executor.initializePrinter();
                    dataBuffer.clear();
                    dataBufferLength = 0;
                    printBlocks.clear();
                    pendingData = null;
                    commandCache.reset();
                    positionMap.clear();
                    sameLineCache.reset();
                    lastDataLength = 0;
                    absoluteOffsetCount = 0;
                } else if (data[i] == 68) {
                    // Sets horizontal tab positions.
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        // Stop positions run up to a 0x00 byte or the end of the data. After the
                        // stops, i rests on the terminating NUL, and the loop increment skips it.
                        int htNums = 0;
                        for (int k = i; k < data.length; k++) {
                            if (data[k] == 0x00) {
                                break;
                            }
                            htNums++;
                        }

                        if (htNums != 0) {
                            byte[] htPositions = new byte[htNums];
                            System.arraycopy(data, i, htPositions, 0, htPositions.length);
                            i += htPositions.length;
                            horTabLength = htNums;
                            // The countdown starts at the number of stops minus one, because it is
                            // decremented once per column sent and tab mode ends when it goes
                            // below zero.
                            horTabRemaining = horTabLength - 1;
                            executor.addHorTabs(htPositions);
                            if (horTabSetCount == 0) {
                                tempTabPosition = htPositions[0];
                            }
                            horTabSetCount++;
                            if (horTabLength == 1) {
                                singleTabPending = true;
                            }
                        }
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 69) {
                    // ESC E
                    i++;
                    Log.d("ESCPrinterImpl", "1B 45, i:" + i);
                    if (hasRemaining(dataLength, i, 1)) {
                        // ESC E and ESC G both set double-strike. A parameter other than 0 or 1
                        // throws code -6, ending the call before printScript runs.
                        if (data[i] == 0) {
                            executor.setDoubleStrike(false);
                        } else if (data[i] == 1) {
                            executor.setDoubleStrike(true);
                        } else {
                            throw new ESCPrinterException(-6, "ESC POS command parameters error.");
                        }
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 71) {
                    // ESC G
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        if (data[i] == 0) {
                            executor.setDoubleStrike(false);
                        } else if (data[i] == 1) {
                            executor.setDoubleStrike(true);
                        } else {
                            throw new ESCPrinterException(-6, "ESC POS command parameters error.");
                        }
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 86) {
                    // ESC V
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setRotate(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 77) {
                    // ESC M
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setFont(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 82) {
                    // ESC R
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setInternationalCharset(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 97) {
                    // <Esc> <a> <n>
                    i++;
                    Log.d("ESCPrinterImpl", "1B 61, i:" + i);
                    if (hasRemaining(dataLength, i, 1)) {
                        byte n = data[i];
                        // The parameter is widened to 0–255 before it is passed to setMarginMode.
                        executor.setMarginMode(n & 0xFF);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 92) {
                    // <Esc> <\> <nL> <nH>
                    i++;
                    // ESC \ nL nH has two parameter bytes. When either is missing, everything from
                    // ESC to the end of the data is cached.
                    if (hasRemaining(dataLength, i, 2)) {
                        byte nL = data[i];
                        i++;
                        byte nH = data[i];
                        executor.setAbsolutePrnPosition(nL, nH);
                    } else {
                        byte[] remaining = new byte[dataLength - i + 2];
                        System.arraycopy(data, i - 2, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                    }
                } else if (data[i] == 100) {
                    // ESC d
                    Log.d("ESCPrinterImpl", "enter 1B 64:" + i);
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        // ESC d and ESC J first turn pending text into a line and flush the
                        // blocks. The executor's feed then comes after the content that preceded
                        // it.
                        addPendingTextLine();
                        flushPrint();
                        executor.printAndFeedLines(data[i] & 0xFF);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 74) {
                    // ESC J
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        addPendingTextLine();
                        flushPrint();
                        executor.setPrnAndFeedPaper(data[i] & 0xFF);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 116) {
                    // ESC t
                    i++;
                    Log.d("ESCPrinterImpl", "1B 74, i:" + i);
                    if (hasRemaining(dataLength, i, 1)) {
                        // Only the value 17 is passed on as the character set; every other ESC t
                        // parameter is read and ignored.
                        if (data[i] == 17) {
                            Log.d("ESCPrinterImpl", "data:" + data[i]);
                            executor.setInternationalCharset(data[i]);
                        }
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 123) {
                    // ESC {
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setReversedMode(data[i]);
                    }
                } else {
                    // An unknown byte after ESC is kept as text and the ESC itself is dropped. The
                    // continue leaves isCommand unchanged.
                    dataBuffer.put(data[i]);
                    dataBufferLength += 1;
                    continue;
                }
            } else if (current == 29) {
                // GS
                i++;
                // Same end-of-data case as ESC: a lone GS is cached for the next call.
                if (data.length - i <= 0) {
                    writeQuietly(commandCache, new byte[] { data[i - 1] });
                    continue;
                }

                if (data[i] == 33) {
                    // GS !
                    i++;
                    Log.d("ESCPrinterImpl", "1D 21, i:" + i);
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setCharacterSize(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 40 && i + 1 < dataLength && data[i + 1] == (byte) 0x6B) {
                    // GS ( k: QR code
                    if (hasRemaining(dataLength, i, 7)) {
                        Log.d("ESCPrinterImpl", "qrcode");
                        byte fn = data[i + 5];
                        if (fn == 67) {
                            i += 6;
                            byte moduleSize = data[i];
                            int width = 3;
                            // Module sizes 1 to 16 become a width of 24 dots per module, so size 4
                            // gives 96. Any other size gives a width of 3.
                            if (moduleSize >= 1 && moduleSize <= 16) {
                                width = 24 * moduleSize;
                            }
                            executor.addQrWidth(width);
                        } else if (fn == 69) {
                            i += 6;
                            // The level arrives as an ASCII digit, so subtracting 48 turns '1'
                            // (0x31) into 1.
                            byte level = (byte) (data[i] - 48);
                            executor.addQrLevel(level);
                        } else if (fn == 80) {
                            int pL = data[i + 2] & 0xFF;
                            int pH = data[i + 3] & 0xFF;
                            // pL and pH count the bytes after pH, including the three header bytes
                            // before the payload. For example, pL = 0B and pH = 00 gives 11, of
                            // which 8 are QR data starting at i + 7.
                            int dataLen = 256 * pH + pL;
                            if (hasRemaining(dataLength, i + 7, dataLen - 3)) {
                                byte[] qrData = new byte[dataLen - 3];
                                System.arraycopy(data, i + 7, qrData, 0, qrData.length);
                                Log.d("ESCPrinterImpl", ISOUtils.hexString(qrData));
                                // This lands i on the last payload byte (index i + dataLen + 3),
                                // and the loop increment moves past it.
                                i += dataLen + 3;
                                executor.addQrcodeData(qrData);
                            } else {
                                // An incomplete store command is cached from its GS byte (i - 1)
                                // and decoding stops. The same bytes are kept in pendingData.
                                pendingData = new byte[dataLength - i + 1];
                                System.arraycopy(data, i - 1, pendingData, 0, pendingData.length);
                                writeQuietly(commandCache, pendingData);
                                break;
                            }
                        } else if (fn == 81) {
                            Log.d("ESCPrinterImpl", "Print qrcode");
                            i = i + 6;
                            Log.d("ESCPrinterImpl", ISOUtils.hexString(FontManager.getInstance().getQrData()));
                            // The print function only queues a QR block and flushes; the QR
                            // contents come from the earlier store command, as logged through
                            // FontManager.
                            QrCodeBlock block = new QrCodeBlock();
                            printBlocks.add(block);
                            flushPrint();
                        }
                    } else {
                        byte[] remaining = new byte[dataLength - i + 1];
                        System.arraycopy(data, i - 1, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                        break;
                    }
                } else if (data[i] == 107) {
                    // <GS> <k> <m> [n] <d1 ... dk>
                    // Barcode data length
                    int barcodeLength;
                    // Barcode type
                    byte barcodeType = 0;
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        barcodeType = data[i];
                        Log.d("ESCPrinterImpl", String.valueOf(barcodeType));
                        // barcode type 0x00-0x06, data ends with NUL
                        if (barcodeType >= 0 && barcodeType <= 6) {
                            barcodeLength = 1;
                            for (int index = i + 1; index < data.length; index++) {
                                if (data[index] == '\0') {
                                    Log.d("ESCPrinterImpl", String.valueOf(index));
                                    break;
                                }
                                barcodeLength++;
                            }
                        } else if (barcodeType >= 65 && barcodeType <= 73) {
                            if (!hasRemaining(dataLength, i + 1, 1)) {
                                writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1], data[i] });
                                continue;
                            }
                            // data length
                            i++;
                            barcodeLength = data[i] & 0xFF;
                        } else {
                            barcodeLength = 0;
                        }
                        byte[] barcodeData = new byte[0];
                        if (hasRemaining(dataLength, i,
                                (barcodeType >= 65 && barcodeType <= 73) ? barcodeLength + 1 : barcodeLength)) {
                            if (barcodeType >= 0 && barcodeType <= 6) {
                                barcodeData = new byte[barcodeLength - 1];
                            } else if (barcodeType >= 65 && barcodeType <= 73) {
                                barcodeData = new byte[barcodeLength];
                            }
                            // Moves i from the type or length byte to the first data byte before
                            // copying.
                            i++;
                            System.arraycopy(data, i, barcodeData, 0, barcodeData.length);
                            executor.setBarcodeDataAndPrint(barcodeType, barcodeData);
                            BarcodeCommand barcodeCommand = new BarcodeCommand();
                            printBlocks.add(barcodeCommand);
                            flushPrint();
                        } else {
                            byte[] providedData = new byte[dataLength - i];
                            int providedLength = providedData.length - 1;
                            System.arraycopy(data, i + 1, providedData, 0, providedLength);
                            if (barcodeType >= 65 && barcodeType <= 73) {
                                // The cached copy is rebuilt as GS, k, type and length followed by
                                // the data bytes that did arrive. For example, a declared length
                                // of 5 with 2 data bytes present gives 6 cached bytes.
                                barcodeData = new byte[providedData.length + 3];
                                System.arraycopy(new byte[] { data[i - 3], data[i - 2], data[i - 1], data[i] }, 0, barcodeData, 0, 4);
                                System.arraycopy(providedData, 0, barcodeData, 4, providedLength);
                            }
                            writeQuietly(commandCache, barcodeData);
                        }
                        // For length-prefixed types, this leaves i on the last data byte. For
                        // NUL-terminated types, it leaves i on the NUL. In both cases the loop
                        // increment steps past it.
                        i += barcodeLength - 1;
                        Log.d("ESCPrinterImpl", "iii:" + i);
                    } else {
                        // Only GS and k arrived, so they are cached.
                        byte[] remaining = new byte[] { data[i - 2], data[i - 1] };
                        writeQuietly(commandCache, remaining);
                    }
                } else if (data[i] == 76) {
                    // GS L
                    i++;
                    if (hasRemaining(dataLength, i, 2)) {
                        byte nL = data[i];
                        i++;
                        byte nH = data[i];
                        int nLi = nL & 0xFF;
                        int nHi = nH & 0xFF;
                        // The left margin is passed as its two separate bytes, each widened to
                        // 0–255.
                        executor.setMarginLeft(nLi, nHi);
                    } else {
                        byte[] remaining = new byte[dataLength - i + 2];
                        System.arraycopy(data, i - 2, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                    }
                } else if (data[i] == 80) {
                    // GS P
                    i++;
                    if (hasRemaining(dataLength, i, 2)) {
                        byte x = data[i];
                        i++;
                        byte y = data[i];
                        int xi = x & 0xFF;
                        int yi = y & 0xFF;
                        executor.setVerAndHorMotionUint(xi, yi);
                    } else {
                        byte[] remaining = new byte[dataLength - i + 2];
                        System.arraycopy(data, i - 2, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                    }
                } else if (data[i] == 87) {
                    // GS W
                    i++;
                    if (hasRemaining(dataLength, i, 2)) {
                        byte nL = data[i];
                        i++;
                        // The width is little-endian: nL = 00 and nH = 02 give 512.
                        int areaWidth = (nL & 0xFF) + (data[i] & 0xFF) * 256;
                        executor.setPrintingAreaWidth(areaWidth);
                    } else {
                        byte[] remaining = new byte[dataLength - i + 2];
                        System.arraycopy(data, i - 2, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                    }
                } else if (data[i] == 119) {
                    // GS w
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setBarcodeWidth(data[i] & 0xFF);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 104) {
                    // barcode height setup
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setBarcodeHeight(data[i] & 0xFF);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 72) {
                    // Selects a print position for HRI (Human Readable Interpretation) characters
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setHRICharacterPosition(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 102) {
                    // GS f
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        byte n = data[i];
                        executor.setHriCharacterFont(n);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 66) {
                    // GS B
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        executor.setReversedMode(data[i]);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 0x76 && i + 1 < dataLength && data[i + 1] == 48) { // GS v 0 m xL xH yL yH [image data]
                    if (!hasRemaining(dataLength, i, 7)) {
                        byte[] remaining = new byte[dataLength - i + 1];
                        System.arraycopy(data, i - 1, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                        break;
                    }
                    i += 2;
                    byte m = data[i];
                    i++;
                    byte xL = data[i];
                    i++;
                    byte xH = data[i];
                    i++;
                    byte yL = data[i];
                    i++;
                    byte yH = data[i];
                    // image data offset
                    int imgDataOffset = i + 1;
                    // The byte count is bytes per row times rows, computed as a long and capped at
                    // Integer.MAX_VALUE so large headers cannot overflow an int. For example, xL =
                    // 30 and yL = 64 give 48 * 100 = 4800 bytes.
                    int dataLen = (int) Math.min(Integer.MAX_VALUE,
                            (long) ((xH & 0xFF) * 256 + (xL & 0xFF)) * ((yH & 0xFF) * 256 + (yL & 0xFF)));
                    if (dataLen > data.length - i - 1) {
                        // keep the whole command for the next call
                        byte[] buffer = new byte[commandCache.size() + data.length - i - 1 + 1 + 1 + 2 + 1 + 1 + 1 + 1];
                        System.arraycopy(data, i - 7, buffer, 0,
                                data.length - i - 1 + 1 + 1 + 2 + 1 + 1 + 1 + 1);
                        System
                                .arraycopy(commandCache.toByteArray(), 0, buffer,
                                        data.length - i - 1 + 1 + 1 + 2 + 1 + 1 + 1 + 1,
                                        commandCache.size());
                        commandCache.reset();
                        try {
                            commandCache.write(buffer);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Returns immediately, so neither setCommandMode nor printScript runs for
                        // this call. Script text already built stays in scriptBuilder until a
                        // later print.
                        return;
                    } else {
                        byte[] imgData = new byte[dataLen];
                        System.arraycopy(data, imgDataOffset, imgData, 0, dataLen);
                        i += dataLen;
                        // The width is passed in dots, bytes per row times 8: 48 bytes per row
                        // gives 384 dots. i has already been moved to the last image byte.
                        executor.setBitmapParameters(((xL & 0xFF) + (xH & 0xFF) * 256) * 8,
                                (yL & 0xFF) + (yH & 0xFF) * 256, m, imgData);
                        BitmapBlock bitmapBlock = new BitmapBlock();
                        printBlocks.add(bitmapBlock);
                        flushPrint();
                    }
                } else if (data[i] == 86) {
                    // cut paper
                    if (hasRemaining(dataLength, i + 1, 1)) {
                        // After GS V, a function byte of 'A' or 'B' takes one more parameter. That
                        // parameter is consumed only if it is not itself the start of a tab or
                        // control sequence (HT, ESC, FS, GS or DLE). Otherwise only the function
                        // byte is consumed.
                        if (i != data.length - 2 && (data[i + 1] == 65 || data[i + 1] == 66)) {
                            byte nextByte = data[i + 2];
                            if (nextByte != 0x09 && nextByte != 0x1B && nextByte != 0x1C && nextByte != 0x1D && nextByte != 0x10) {
                                i += 2;
                            } else {
                                i++;
                            }
                        } else {
                            i++;
                        }
                        String model = Build.MODEL;
                        // The cut depends on the device model. One model gets feed and cut lines
                        // appended to the script, which are printed at the end of exec. Other
                        // models flush and then call NDK_PrnFeedByPixel with a model-specific
                        // argument.
                        if ("CPOS X5".equals(model)) {
                            scriptBuilder.append(String.format("*feedline p:200\n*cut\n"));
                        } else if ("X800".equals(model)) {
                            flushPrint();
                            ESCJNI.getInstance().NDK_PrnFeedByPixel(4);
                        } else {
                            flushPrint();
                            ESCJNI.getInstance().NDK_PrnFeedByPixel(3);
                        }
                    } else {
                        // GS V with nothing after it is cached for the next call.
                        writeQuietly(commandCache, new byte[] { data[i - 1], data[i] });
                    }
                } else {
                    // An unknown byte after GS is kept as text without the GS, and the continue
                    // leaves isCommand unchanged.
                    dataBuffer.put(data[i]);
                    dataBufferLength += 1;
                    continue;
                }
            } else if (current == 28) {
                // FS
                i++;
                // Same end-of-data case as ESC and GS: a lone FS is cached.
                if (data.length - i <= 0) {
                    writeQuietly(commandCache, new byte[] { data[i - 1] });
                    continue;
                }

                if (data[i] == 33) {
                    // FS !
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        byte n = data[i];
                        executor.setChineseCharacterMode(n & 0xFF);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 38) {
                    // FS &
                    if (!hasRemaining(dataLength, i, 1)) {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 46) {
                    // FS .
                    executor.setChineseCharacterUnSelected();
                } else if (data[i] == 45) {
                    // FS -
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        byte n = data[i];
                        executor.setChineseCharacterUnderline(n);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 87) {
                    // FS W
                    i++;
                    if (hasRemaining(dataLength, i, 1)) {
                        byte n = data[i];
                        executor.setChineseCharacterDoubleWidthOrHeight(n);
                    } else {
                        writeQuietly(commandCache, new byte[] { data[i - 2], data[i - 1] });
                    }
                } else if (data[i] == 83) {
                    // FS S
                    i++;
                    // FS S takes two parameter bytes, passed separately to
                    // setChineseCharacterMargin after widening to 0–255.
                    if (hasRemaining(dataLength, i, 2)) {
                        byte nL = data[i];
                        i++;
                        byte nH = data[i];
                        int nLi = nL & 0xFF;
                        int nHi = nH & 0xFF;
                        executor.setChineseCharacterMargin(nLi, nHi);
                    } else {
                        byte[] remaining = new byte[dataLength - i + 2];
                        System.arraycopy(data, i - 2, remaining, 0, remaining.length);
                        writeQuietly(commandCache, remaining);
                    }
                } else {
                    // An unknown byte after FS is kept as text without the FS.
                    dataBuffer.put(data[i]);
                    dataBufferLength += 1;
                    continue;
                }
            } else if (current == 16) {
                // DLE
                i++;
                // DLE needs both a type byte and a parameter byte. Only type 4 (EOT) is answered,
                // by appending one reply byte per query to statusCache.
                if (hasRemaining(dataLength, i, 2)) {
                    byte dle_Type = data[i];
                    if (dle_Type == 4) {
                        i += 1;
                        // The printer status is read once per query, and the reply byte then
                        // depends on both the parameter n and that status.
                        int status = executor.getPrinterStatus();
                        Log.d("ESCPrinterImpl", "printer status:" + status);
                        byte n2 = data[i];
                        if (n2 == 1) {
                            // Transmit transmission identification number of
                            // printer.
                            writeQuietly(statusCache, new byte[] { 0x16 });
                        } else if (n2 == 2) {
                            // Transmit printer status.
                            if (status == 2) {
                                writeQuietly(statusCache, new byte[] { 0x32 });
                            } else {
                                writeQuietly(statusCache, new byte[] { 0x12 });
                            }
                        } else if (n2 == 3) {
                            // Transmit the state of printer to generate an
                            // error
                            if (status == 3 || status == 4) {
                                writeQuietly(statusCache, new byte[] { 0x52 });
                            } else {
                                writeQuietly(statusCache, new byte[] { 0x12 });
                            }
                        } else if (n2 == 4) {
                            // Transmit sensor state of printer
                            if (status == 2) {
                                writeQuietly(statusCache, new byte[] { 0x7e });
                            } else {
                                writeQuietly(statusCache, new byte[] { 0x12 });
                            }
                        } else {
                            writeQuietly(statusCache, new byte[] { 0x16 });
                        }
                    } else {
                        // For any other DLE type, only that type byte is written to commandCache.
                        writeQuietly(commandCache, new byte[] { dle_Type });
                    }
                } else {
                    // An incomplete DLE sequence is cached from the DLE byte (i - 1) to the end.
                    byte[] remaining = new byte[dataLength - i + 1];
                    System.arraycopy(data, i - 1, remaining, 0, remaining.length);
                    writeQuietly(commandCache, remaining);
                }
            } else if (current == 10) {
                // line feed: flush the last tab column, however many stops the line used
                if (horTabActive) {
                    byte[] horData = new byte[horTabBufferedCount];
                    System.arraycopy(horTabBuffer.toByteArray(), 0, horData, 0,
                            horTabBufferedCount);

                    executor.setHorTab(horData, horTabIndex, 0);
                    horTabActive = false;

                    ScriptLinePrinter linePrinter = new ScriptLinePrinter();
                    printBlocks.add(linePrinter);

                    horTabBuffer.reset();
                    horTabBufferedCount = 0;
                    horTabRemaining = horTabLength - 1;
                    horTabIndex = 1;
                    horTabSetCount = 0;
                }
                // Text left on the line is added in same-line mode and closed as a block. The
                // same-line offset state is then cleared for the next line.
                if (dataBufferLength != 0) {
                    byte[] textData = new byte[dataBufferLength];
                    System.arraycopy(dataBuffer.array(), 0, textData, 0, dataBufferLength);
                    executor.setSameLine(true);
                    Log.d("ESCPrinterImpl", "textData:" + ISOUtils.hexString(textData));
                    executor.addText(textData);
                    ScriptLinePrinter linePrinter = new ScriptLinePrinter();
                    printBlocks.add(linePrinter);
                    // after add a text block,needs to reset this
                    executor.setSameLine(false);
                    absoluteOffsetCount = 0;
                    sameLineIndex = 0;
                    absolutePositionOffsets = new int[32];
                    lastDataLength = 0;
                }
                // print all cached data
                flushPrint();
            } else {
                // printable data
                int remainingLength = dataLength - i;
                if (remainingLength == 0) {
                    return;
                }
                if (!horTabActive) {
                    Log.d("ESCPrinterImpl", "put data to dataForPrint:" + (int) data[i] + "  dataLength:" + dataBufferLength);
                    Log.d("ESCPrinterImpl", "isCommand:" + isCommand + " lastDataLen:" + lastDataLength);
                    // Text right after a command closes the run held in sameLineCache. That run is
                    // placed at the offset from the ESC $ that preceded it, or at 0 if none did.
                    // For example, ESC $ 40 00 "AB" ESC $ 80 00 "CD" sends "AB" at offset 64 when
                    // 'C' arrives.
                    if (isCommand) {
                        if (lastDataLength > 0) {
                            Log.d("ESCPrinterImpl", "enter here!!!");
                            byte[] sameLineText = new byte[lastDataLength];
                            System.arraycopy(sameLineCache.toByteArray(), 0, sameLineText, 0, lastDataLength);
                            executor.setSameLine(true);
                            int sameLineOffset = sameLineIndex > 0 && sameLineIndex <= absolutePositionOffsets.length
                                    ? absolutePositionOffsets[sameLineIndex - 1] : 0;
                            Log.d("ESCPrinterImpl",
                                    "sameLineOffset2:" + sameLineIndex + "  " + sameLineOffset
                                            + "  text:" + new String(sameLineText));
                            executor.setSameLineText(sameLineOffset, sameLineText);
                            sameLineIndex++;
                            sameLineCache.reset();
                            lastDataLength = 0;
                            dataBufferLength = 0;
                            dataBuffer.clear();
                        }
                        isCommand = false;
                    }
                    // At the start of a new run, the index points past the offsets recorded so
                    // far. The segment is then placed at the most recent ESC $ once it is closed.
                    if (lastDataLength == 0) {
                        sameLineIndex = absoluteOffsetCount;
                    }
                    dataBuffer.put(data[i]);
                    writeQuietly(sameLineCache, new byte[] { data[i] });
                    lastDataLength = ++dataBufferLength;
                    // Text at the very end of the input is not printed now. It is moved into
                    // commandCache so the next call starts with it.
                    if (remainingLength == 1) {
                        commandCache.reset();
                        writeQuietly(commandCache, Arrays.copyOf(dataBuffer.array(), dataBufferLength));
                        sameLineCache.reset();
                        lastDataLength = dataBufferLength;
                        dataBuffer.clear();
                    }
                    continue;
                }
                // In tab mode, text goes only to the current column buffer, never to dataBuffer.
                if (horTabRemaining >= 0) {
                    Log.d("ESCPrinterImpl", "put data into horData");
                    horTabBuffer.write(data[i]);
                    horTabBufferedCount++;
                    Log.d("ESCPrinterImpl", ISOUtils.hexString(horTabBuffer.toByteArray()));
                }
                continue;
            }
            // Reached after HT, LF, DLE and every recognised ESC, GS or FS command. Branches that
            // store text skip it with continue.
            isCommand = true;
        }
        // Whether the call ended on a command is stored for the next call, and then everything
        // collected in scriptBuilder is printed.
        setCommandMode(isCommand);
        printScript(scriptBuilder.toString());
    }

    @Override
    public byte[] getData(int num) throws ESCPrinterException {
        // An empty cache throws code -1.
        if(statusCache.size() == 0) {
            throw new ESCPrinterException(-1, "No status code in cache, please call command(10 04) before this method.");
        }
        // Requests larger than the cache are cut to its size. For example, with {a, b, c} cached,
        // num 5 returns all three and leaves the cache empty, while num 2 returns a and b and
        // keeps c. A negative num makes the array allocation throw NegativeArraySizeException.
        if(num > statusCache.toByteArray().length) {
            num = statusCache.toByteArray().length;
        }
        byte[] status = new byte[num];
        System.arraycopy(statusCache.toByteArray(),0 , status,0,num);
        byte[] notReturned = new byte[statusCache.toByteArray().length - num];
        System.arraycopy(statusCache.toByteArray(),num, notReturned, 0, notReturned.length);
        statusCache.reset();
        try {
            statusCache.write(notReturned);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public void setCustomFont(String path) throws ESCPrinterException {
        // The path is passed on to FontManager unchanged.
        FontManager.getInstance().setFontPath(path);
    }

    /**
     * Returns a new array with cache first and dataOrigin after it. For example, {1B} and {40}
     * give {1B, 40}. A null or empty cache returns a plain copy of dataOrigin, which must not be
     * null.
     */
    public final byte[] concat(byte[] cache, byte[] dataOrigin) {
        byte[] dataTemp = null;
        if (cache == null || cache.length == 0) {
            Log.d("ESCPrinterImpl", "enter concat 2");
            Log.d("ESCPrinterImpl", "data length:" + dataOrigin.length);
            dataTemp = new byte[dataOrigin.length];
            System.arraycopy(dataOrigin, 0, dataTemp, 0, dataOrigin.length);
        } else {
            Log.d("ESCPrinterImpl", "enter concat 1");
            Log.d("ESCPrinterImpl", "cache length to concat:" + cache.length);
            byte[] copyOrigiginal = new byte[cache.length];
            System.arraycopy(cache, 0, copyOrigiginal, 0, cache.length);
            Log.d("ESCPrinterImpl", "copyOrigiginal:" + ISOUtils.hexString(copyOrigiginal));
            dataTemp = new byte[dataOrigin.length + copyOrigiginal.length];
            System.arraycopy(copyOrigiginal, 0, dataTemp, 0, copyOrigiginal.length);
            System.arraycopy(dataOrigin, 0, dataTemp, copyOrigiginal.length, dataOrigin.length);
            Log.d("ESCPrinterImpl", "concat 1 data: " + ISOUtils.hexString(dataTemp));
        }
        return dataTemp;
    }

    /**
     * True when at least `remaining` bytes exist from currentIndex to the end. For example, with
     * dataLength 10 and index 8, asking for 2 gives true and asking for 3 gives false. It also
     * empties commandCache on every call, whatever it returns.
     */
    public final boolean hasRemaining(int dataLength, int currentIndex, int remaining) {
        commandCache.reset();
        if (dataLength - currentIndex >= remaining) {
            return true;
        } else {
            return false;
        }
    }

    // Turns the text waiting in dataBuffer into its own line, before what comes next.
    public final void addPendingTextLine() throws ESCPrinterException {
        // hasArray is true for the heap buffer that exec allocates. The text is added without the
        // same-line flag that the LF path sets. dataBufferLength is not reset here; each caller in
        // exec runs flushPrint right afterwards, which resets it.
        if (dataBufferLength != 0 && dataBuffer.hasArray()) {
            byte[] textData = new byte[dataBufferLength];
            System.arraycopy(dataBuffer.array(), 0, textData, 0, dataBufferLength);
            executor.addText(textData);
            ScriptLinePrinter linePrinter = new ScriptLinePrinter();
            printBlocks.add(linePrinter);
        }
    }

    public final void writeQuietly(ByteArrayOutputStream baos, byte[] buf) {
        try {
            // ByteArrayOutputStream.write(byte[]) declares IOException only through OutputStream,
            // so the catch just prints the trace.
            baos.write(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void printScript(String script) {
        // The script is encoded as UTF-8 and passed with its byte length to TTFPrint.PrintScipt.
        // The builder is replaced even when the script is empty, so nothing is sent twice.
        if (!script.isEmpty()) {
            byte[] scripts = script.getBytes(StandardCharsets.UTF_8);
            TTFPrint.getInstance().PrintScipt(scripts, scripts.length, 1);
        }
        scriptBuilder = new StringBuilder();
    }

    public final void setCommandMode(boolean isCommand) {
        // The flag is stored as the string "true" or "false", which exec compares with equals when
        // the next call starts.
        if (isCommand) {
            settings.put("isCommand", "true");
        } else {
            settings.put("isCommand", "false");
        }
    }
}
