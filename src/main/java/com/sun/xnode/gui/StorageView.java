/*
 * Opens a Swing window that lists the resource ids of the XML:DB collection named in Constants,
 * and shows the selected resource's DOM as text serialized by XNodeWriter. The constructor
 * registers the driver and loads the ids before it adds the selection listener and shows the
 * frame. Any failure, in the constructor or in show, goes to fail, which reports it through the
 * ErrorHandler. Bits of settings add output: bit 8 prints a message for each resource shown, and
 * bit 2 prints stack traces.
 */
package com.sun.xnode.gui;

import com.sun.xnode.util.Constants;
import com.sun.xnode.util.ErrorHandler;
import com.sun.xnode.util.Localizer;
import com.sun.xnode.util.XNodeWriter;

import java.io.StringWriter;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import org.xmldb.api.DatabaseManager;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;

/**
 * Lists the resource ids of the storage collection and shows the selected one as XML.
 */
public class StorageView extends JFrame implements Constants {
    private ErrorHandler er;
    private int settings;
    private Collection coll = null;
    private JList list = new JList();
    private JTextArea text = new JTextArea();

    public StorageView(ErrorHandler er, String title, int settings) {
        super(title);
        this.er = er;
        this.settings = settings;
        try {
            // The driver must be registered first so that getCollection can resolve the xmldb URI.
            DatabaseManager.registerDatabase((Database) Class.forName(DRIVER).newInstance());
            coll = DatabaseManager.getCollection(COLLECTION);
            if (coll == null) {
                // A null collection becomes an exception, so it is reported through fail and the
                // list stays empty.
                throw new XMLDBException(ErrorCodes.NO_SUCH_COLLECTION, COLLECTION);
            }
            list.setListData(coll.listResources());
        } catch (Exception e) {
            fail(e);
        }
        list.addListSelectionListener(ev -> {
            // Acting only once the selection stops adjusting shows each selection once, not at
            // every step of a drag.
            if (!ev.getValueIsAdjusting()) show((String) list.getSelectedValue());
        });
        text.setEditable(false);
        getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), new JScrollPane(text)));
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(640, 480);
        setVisible(true);
    }

    private void show(String id) {
        try {
            StringWriter buf = new StringWriter();
            new XNodeWriter(buf).serialize(((XMLResource) coll.getResource(id)).getContentAsDOM());
            text.setText(buf.toString());
            if ((settings & 8) != 0) er.message(Localizer.localize("R307", id));
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        er.error(Localizer.localize("R306", e.getMessage()));
        if ((settings & 2) != 0) e.printStackTrace(System.err);
    }
}
