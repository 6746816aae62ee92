/*
 * Matches a bracketed label in a token stream, and separately locates one entry in a binary blob.
 * Both matchers start on an OPEN_BRACKET and advance to a closing bracket. They return the closing
 * token, one annotation spanning both brackets, and the indices of the content tokens merged into
 * runs of consecutive values. matchForward fails on any inner OPEN_BRACKET, while matchBackward
 * counts nested brackets and keeps them. readFontMetadata reads a big-endian directory and then a
 * little-endian structure it points to.
 */
package app.support

import app.accessibility.ModernViewTagIterator
import androidx.room.AlertDialogBuilder
import dt.ScopeFlowHolder
import gw.ClickableAnnotation
import gw.ParseResult
import o3.ErrorHelper
import rv.TokenTypes
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

object FontTableReader {

    // -239 marks that no offset range has been started yet

    @JvmStatic
    fun AlertDialogBuilder.matchForward(): ParseResult? {
        val type = tokenType()
        if (type != TokenTypes.OPEN_BRACKET) return null
        val position = this.index
        val intOffsets = ArrayList<ScopeFlowHolder>()
        var start: AlertDialogBuilder = advance()
        // Starting endOffset at -239 makes endOffset + 1 differ from the first content index, so
        // the first token opens a run. Example: brackets at 4 and 10 with content at 5, 6, 7 and 9
        // give runs (5,7) and (9,9), plus a LINK_LABEL span (4,11).
        var endOffset = -239
        var startOffset = -239
        var c = start.index
        while (true) {
            if (start.tokenType() == TokenTypes.CLOSE_BRACKET || start.tokenType() == null) {
                break
            }
            if (endOffset + 1 != c) {
                if (startOffset != -239) {
                    intOffsets.add(ScopeFlowHolder(startOffset, endOffset, 1))
                }
                startOffset = c
            }
            if (start.tokenType() == TokenTypes.OPEN_BRACKET) {
                endOffset = c
                break
            }
            start = start.advance()
            endOffset = c
            c = start.index
        }
        // The c != position + 1 check rejects an empty []. A stop on an inner OPEN_BRACKET or at
        // end of input fails because that token is not CLOSE_BRACKET.
        if (start.tokenType() == TokenTypes.CLOSE_BRACKET && c != position + 1) {
            val endEntry = ScopeFlowHolder(position, c + 1, 1)
            val match = listOf(ClickableAnnotation(endEntry, TokenTypes.LINK_LABEL))
            if (startOffset != -239) {
                intOffsets.add(ScopeFlowHolder(startOffset, endOffset, 1))
            }
            return ParseResult(
                start,
                match,
                listOf(intOffsets)
            )
        }
        return null
    }

    @JvmStatic
    fun AlertDialogBuilder.matchBackward(): ParseResult? {
        if (tokenType() != TokenTypes.OPEN_BRACKET) return null
        val position = index
        val intOffsets = ArrayList<ScopeFlowHolder>()
        var nestedBackwardCSkip = 1
        var endOffset = -239
        var startOffset = -239
        var curr = advance()
        var c = curr.index
        while (true) {
            // The decrement runs only on a CLOSE_BRACKET. For [a[b]c], the inner ] brings the
            // count from 2 back to 1 and stays in the content, and only the outer ] ends the scan.
            if (curr.tokenType() == null ||
                curr.tokenType() == TokenTypes.CLOSE_BRACKET && --nestedBackwardCSkip == 0
            ) {
                break
            }
            if (endOffset + 1 != c) {
                if (startOffset != -239) {
                    intOffsets.add(ScopeFlowHolder(startOffset, endOffset, 1))
                }
                startOffset = c
            }
            if (curr.tokenType() == TokenTypes.OPEN_BRACKET) {
                ++nestedBackwardCSkip
            }
            curr = curr.advance()
            endOffset = c
            c = curr.index
        }
        if (curr.tokenType() == TokenTypes.CLOSE_BRACKET) {
            val endEntry = ScopeFlowHolder(position, c + 1, 1)
            val match = listOf(ClickableAnnotation(endEntry, TokenTypes.LINK_TEXT))
            if (startOffset != -239) {
                intOffsets.add(ScopeFlowHolder(startOffset, endOffset, 1))
            }
            return ParseResult(
                curr,
                match,
                listOf(intOffsets)
            )
        }
        return null
    }

    @JvmStatic
    public fun readFontMetadata(buffer: MappedByteBuffer): ModernViewTagIterator? {
        // Reading starts at the caller's current position, on a duplicate with its own position
        // and byte order. It skips 4 bytes and then reads an unsigned 16-bit table count.
        buffer.duplicate().apply {
            order(ByteOrder.BIG_ENDIAN)
            position(position() + 4)
            val tableCount = getShort().toInt() and 0xFFFF
            if (tableCount > 100) {
                ErrorHelper.fail("Cannot read metadata.")
                return null
            }
            position(position() + 6)
            // Table directory entries: tag, skipped field, offset, skipped field
            var metaOffset = -1L
            // Each directory entry is 16 bytes: a tag, 4 skipped bytes, an unsigned offset, and 4
            // more skipped bytes. The first entry with the wanted tag ends the loop.
            for (tableIndex in 0 until tableCount) {
                val tag = getInt()
                position(position() + 4)
                val offset = getInt().toLong() and 0xFFFFFFFFL
                position(position() + 4)
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                position(position() + (metaOffset - position()).toInt())
                position(position() + 12)
                val count = getInt().toLong() and 0xFFFFFFFFL
                var entryIndex = 0
                while (entryIndex < count) {
                    val entryTag = getInt()
                    val entryOffset = getInt().toLong() and 0xFFFFFFFFL
                    getInt()
                    // Each inner entry is 12 bytes: a tag, an offset relative to metaOffset, and
                    // an unused int.
                    if (entryTag == 1164798569 || entryTag == 1701669481) {
                        position((entryOffset + metaOffset).toInt())
                        val metadata = ModernViewTagIterator()
                        order(ByteOrder.LITTLE_ENDIAN)
                        // The int at the position is an offset to the table. The int stored at the
                        // table, subtracted from the table's position, gives the vtable start,
                        // whose first short becomes vtableSize.
                        val rootOffset = getInt(position())
                        val tablePosition = position() + rootOffset
                        metadata.byteBuffer = this
                        metadata.tablePosition = tablePosition
                        metadata.vtableStart = tablePosition - getInt(tablePosition)
                        metadata.vtableSize = getShort(metadata.vtableStart)
                        return metadata
                    }
                    entryIndex++
                }
            }
        }
        ErrorHelper.fail("Cannot read metadata.")
        return null
    }
}
