/*
 * Provides two kinds of helpers: file helpers that copy a stream into a fresh cache file or
 * memory-map a content URI, and FontNode tree helpers. buildNodeTree chains a list of nodes into
 * one tree by grafting each later node onto every leaf of the earlier ones through mergeNodes. It
 * then runs simplifyNodes, which merges adjacent FontGroups, moves FontMarkers into new leaves and
 * flattens itemless inner nodes.
 */
package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import app.collections.CollectionUtils;
import app.font.FontGroup;
import app.font.FontItem;
import app.font.FontMarker;
import app.font.FontNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public abstract class FontFileUtils {

    /**
     * Overwrites file with the whole of is and returns false after logging any IOException. The
     * output stream is closed if it was opened, and is itself is left open for the caller.
     */
    public static boolean copyStreamToFile(
            File file,
            InputStream is
    ) {
        // allowThreadDiskWrites returns the previous policy, which finally restores even when the
        // copy fails.
        StrictMode.ThreadPolicy savedPolicy =
                StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(
                    file,
                    false
            );
            byte[] buffer = new byte[1024];
            int readLen;
            // read returns -1 only at end of stream, and each chunk writes just readLen bytes, so
            // a short last read adds no stale buffer bytes.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        }
        catch (IOException e) {
            Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " +
                            e.getMessage()
            );
            return false;
        }
        finally {
            if (os != null) {
                try {
                    os.close();
                }
                catch (IOException e) {
                    // Ignore
                }
            }
            StrictMode.setThreadPolicy(savedPolicy);
        }
    }

    /**
     * Creates a new empty cache file named .font<pid>-<tid>-<n>, trying n from 0 to 99; with pid
     * 1234 and tid 1240 the first try is .font1234-1240-0. createNewFile succeeds only for an
     * unused name, so an existing file or an IOException moves on to the next n. Returns null if
     * there is no cache dir or after 100 misses.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid()
                + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            }
            catch (IOException e) {
                // Ignore
            }
        }
        return null;
    }

    /**
     * Nodes are folded from last to first, each grafted over the result so far, so [A, B, C] reads
     * A then B then C along every branch. An empty list goes straight to simplifying the bare
     * root.
     */
    public static final FontNode buildNodeTree(List <FontNode> nodes) {

        List emptyItemList =
                js.s_2.a;

        FontNode root =
                new FontNode(
                        emptyItemList,
                        emptyItemList
                );

        if (! nodes.isEmpty()) {
            ListIterator <FontNode> i =
                    nodes.listIterator(
                            nodes.size()
                    );
            while (i.hasPrevious()) {
                root = mergeNodes(
                        i.previous(),
                        root
                );
            }
        }

        root = simplifyNodes(root,
                emptyItemList
        );

        return root;

    }

    /**
     * Appends stem below every leaf of path. A leaf takes path.items followed by stem.items and
     * adopts stem.children, while an inner node keeps its items and recurses into each child.
     * Example: A with children B and C, plus stem S, gives A with children B+S and C+S.
     */
    public static final FontNode mergeNodes(
            FontNode path,
            FontNode stem
    ) {

        if (path.children.isEmpty()) {
            return new FontNode(
                    CollectionUtils.plusList(
                            path.items,
                            stem.items
                    ),
                    stem.children
            );
        }

        List <FontNode> nodes =
                new ArrayList <FontNode>(
                        js.o_2.d(path.children, 10)
                );

        for (
                FontNode node
                : path.children
        ) {
            nodes.add(
                    mergeNodes(
                            node,
                            stem
                    )
            );
        }

        return new FontNode(
                path.items,
                nodes
        );

    }

    public static final FontNode simplifyNodes (
            FontNode node,
            List <FontItem> inheritedItems
    ) {

        // The children's list is a copy, so markers found here reach only this node's descendants,
        // never siblings or the caller's list.
        List<FontItem> newItems =
                new ArrayList <FontItem>();

        List<FontItem> inheritedItemsForChildren =
                new ArrayList <FontItem>(
                        inheritedItems
                );

        List <FontItem> containedItems = null;

        // Consecutive FontGroups collect in containedItems, and a FontMarker moves to the
        // children's inherited list. Any other item first flushes the pending group, which keeps
        // item order.
        for (FontItem item : node.items) {

            if (item instanceof FontGroup) {

                if (containedItems != null) {
                    containedItems.addAll(
                            ((FontGroup) item).items
                    );
                } else {
                    containedItems = new ArrayList <FontItem>(
                            ((FontGroup) item).items
                    );
                }

            } else if (item instanceof FontMarker) {
                inheritedItemsForChildren.add(item);
            } else {

                if (containedItems != null) {
                    newItems.add(new FontGroup(containedItems));
                    containedItems = null;
                }

                newItems.add(item);

            }

        }

        List <FontNode> newChildren =
                new ArrayList <FontNode>();

        for (FontNode child : node.children) {

            // A simplified child with no items but some children is replaced by those children,
            // flattening empty levels; a child with neither items nor children stays as is.
            FontNode newChild = simplifyNodes(
                    child,
                    inheritedItemsForChildren
            );

            Collection <FontNode> newChildElements;
            if (newChild.items.isEmpty()) {
                if (newChild.children.isEmpty()) {
                    newChildElements = js.o_2.i(newChild);
                } else {
                    newChildElements = newChild.children;
                }
            } else {
                newChildElements = js.o_2.i(newChild);
            }
            CollectionUtils.addAllTo(
                    newChildren,
                    newChildElements
            );

        }

        // A childless node gets one new child holding the inherited markers.
        if (newChildren.isEmpty()) {
            newChildren = js.o_2.i(new FontNode(
                    inheritedItemsForChildren,
                    js.s_2.a
            ));
        }

        // A group still pending here ended the item list; with none pending, the node is finished.
        if (containedItems == null) {

            return new FontNode(
                    newItems,
                    newChildren
            );

        }

        if (! newChildren.isEmpty()) {

            boolean distributeOk = false;

            // The pending group is pushed down only if some child begins with a FontGroup it can
            // merge into.
            for (FontNode child : newChildren) {

                FontItem firstItem = CollectionUtils.firstOrNull(child.items);
                if (firstItem != null && firstItem instanceof FontGroup) {
                    distributeOk = true;
                    break;
                }

            }

            if (distributeOk) {

                List <FontNode> distributedChildren = new ArrayList <FontNode>(
                        js.o_2.d(newChildren, 10)
                );

                for (FontNode child : newChildren) {

                    List <FontItem> childItems = child.items;
                    List <FontNode> childNodes = child.children;

                    FontItem firstItem = CollectionUtils.firstOrNull(childItems);

                    FontNode newDistributedChild;

                    // A child led by a group gets the pending items joined ahead of that group's
                    // items; an itemless child gets the pending group alone; any other child gets
                    // the group prepended. Example: pending [a] with children [group[b]] and [x]
                    // gives [group[a, b]] and [group[a], x].
                    if (firstItem instanceof FontGroup) {

                        newDistributedChild = new FontNode(
                                CollectionUtils.plusList(
                                        js.o_2.i(
                                                new FontGroup(
                                                        CollectionUtils.plusList(
                                                                containedItems,
                                                                ((FontGroup) firstItem).items
                                                        )
                                                )
                                        ),
                                        CollectionUtils.drop(
                                                childItems,
                                                1
                                        )
                                ),
                                childNodes
                        );

                    } else if (firstItem == null) {

                        newDistributedChild = new FontNode(
                                js.o_2.i(new FontGroup(containedItems)),
                                childNodes
                        );

                    } else {

                        newDistributedChild = new FontNode(
                                CollectionUtils.plusList(
                                        js.o_2.i(new FontGroup(containedItems)),
                                        childItems
                                ),
                                childNodes
                        );

                    }

                    distributedChildren.add(newDistributedChild);

                }

                return new FontNode(
                        newItems,
                        distributedChildren
                );

            } else {

                // No child starts with a group, so the pending group stays at the end of this
                // node's items.
                newItems.add(new FontGroup(containedItems));

                return new FontNode(
                        newItems,
                        newChildren
                );

            }

        } else {

            newItems.add(new FontGroup(containedItems));

            return new FontNode(
                    newItems,
                    newChildren
            );

        }

    }

    /**
     * Maps the whole content at uri read-only into memory. The mapping stays usable after the
     * descriptor and stream close at the end of the try blocks, since a FileChannel mapping does
     * not depend on its channel. Returns null if the resolver gives no descriptor or any
     * IOException occurs, including a missing file.
     */
    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {

        try {

            ContentResolver resolver = context.getContentResolver();

            try (ParcelFileDescriptor parcelFileDescriptor =
                         resolver.openFileDescriptor(uri, "r", null)) {

                if (parcelFileDescriptor == null) {
                    return null;
                }

                try (FileInputStream inputStream =
                             new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {

                    FileChannel channel = inputStream.getChannel();
                    long size = channel.size();
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);

                }

            }

        }
        catch (IOException e) {
            return null;
        }

    }

}
