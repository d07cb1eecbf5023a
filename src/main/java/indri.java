/*
 * Command-line launcher that parses flags into a bit set, checks the Java version, and can open a
 * StorageView. main splits each dash token into single-letter flags and passes them to
 * processArguments. That method updates the static settings and verbose fields and may print help
 * or exit. main then checks java.version, builds the StorageView when bit 0x10 of settings is set,
 * and finally logs a message if verbose. er must be created before processArguments runs, because
 * its default case reports through it.
 */
import com.sun.xnode.gui.StorageView;
import com.sun.xnode.util.Constants;
import com.sun.xnode.util.ErrorHandler;
import com.sun.xnode.util.Localizer;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class indri implements Constants {
    private static String projectName = "Indri",
                          versionName = "BigSur",
                          version = "1.0 EA1",
                          revision = ("$" + "Id: indri.java,v 1.3 2002/01/09 23:36:00 devuser Exp $");
    private static StorageView sview = null;
    private static ErrorHandler er = null;
    private static boolean verbose = false;
    /**
     * Flag bits: -d sets 1, -D sets 2, -V sets 8, and -C toggles 0x10, the bit that decides
     * whether a StorageView is created.
     */
    private static int settings = 0;

    private static void displayHelp() {
        System.out.println(Localizer.localize("COPYRIGHT") +
              Localizer.localize("VERREV",version,revision) +
              Localizer.localize("HELP"));
    }

    private static String processArguments(Iterator it) throws Exception {
        StringBuffer paramList = new StringBuffer("");
        String arg = "";
        while(it.hasNext()) {
            arg = (String) it.next();
            // Words without a leading dash are skipped; main has already split every dash token
            // into "-x" pairs, so charAt(1) below is always present.
            if(arg.charAt(0) != '-') {
                continue;
            }
            switch(arg.charAt(1)) {
                // Starting from the default 20, one -C leaves 4 so no StorageView is built, and a
                // second -C sets 0x10 again.
                case 'C':
                    // toggles the GUI bit
                    settings ^= 0x10;
                    paramList.append("   param -C: no GUI" + Constants.NL);
                    break;
                case 'D':
                    settings |= 2;
                    paramList.append (Localizer.localize("R303"));
                    break;
                case 'V':
                    settings |= 8;
                    paramList.append (Localizer.localize("R304"));
                    break;
                case 'd':
                    verbose = true;
                    settings |= 1;
                    paramList.append (Localizer.localize("R302"));
                    break;
                case 'h':
                    paramList.append (Localizer.localize("R301"));
                    displayHelp();
                    // Help exits only when it is the last flag; otherwise the remaining flags are
                    // still processed.
                    if(!(it.hasNext())) {
                        System.exit(0);
                    }
                    break;
                case 'v':
                    System.out.println(Localizer.localize("COPYRIGHT"));
                    if(!(it.hasNext())) {
                        System.exit(0);
                    }
                    break;
                default:
                    // An unknown flag letter is reported, help is printed, and the program exits
                    // with status 1.
                    er.error(
                          Localizer.localize("R006",
                              "'" + arg.charAt(1) + "'")
                    );
                    displayHelp();
                    System.exit(1);
            } //switch
        } //while

        return paramList.toString();
    }

    // Main
    public static void main(String[] args) {
        String paramList = null;
        // Create a ErrorHandler object
        try {
            // 20 is 0x10 plus 4, so the StorageView bit is on unless -C clears it.
            settings = 20;
            er = new ErrorHandler();

            // Convert args to vector of words
            Vector argv = new Vector();
            // Arguments are joined with spaces and re-split, so an argument containing spaces
            // becomes several words.
            String raw = "";
            for(int i = 0; i < args.length; i++) {
                raw += " " + args[i];
            }
            StringTokenizer stok = new StringTokenizer(raw," ");
            while(stok.hasMoreTokens()) {
                String token = stok.nextToken().trim();
                // A combined token such as "-dV" becomes "-d" and "-V"; a lone "-" adds nothing.
                if(token.charAt(0) == '-') {
                    for(int i = 1; i < token.length(); i++) {
                        argv.addElement("-" + token.charAt(i));
                    }
                    continue;
                }
                if(token.length() > 0 ) {
                    argv.addElement(token);
                }
            }
            paramList = processArguments(argv.iterator());
            System.out.println(
                Localizer.localize("R300",projectName,
                    projectName + " " + version,versionName)
            );
        } catch(Exception e) {
            er.error(Localizer.localize("R006",e.getMessage()));
            e.printStackTrace(System.err);
        }

        // test for Java version
        try {
            // Uses the first three characters as a number, e.g. "1.8.0" gives 1.8 and passes,
            // "JDK1.2" gives 1.2 and exits, and "11.0.2" gives "11." which parses as 11.0.
            String javaVersion = System.getProperties().getProperty("java.version");
            if(javaVersion.startsWith("JDK")) {
                javaVersion = javaVersion.substring(3,javaVersion.length());
            }
            if(Double.valueOf(javaVersion.substring(0,Math.min(3,javaVersion.length()))).doubleValue() < 1.3) {
                System.err.println (Localizer.localize("1.3",javaVersion));
                System.exit(1);
            }

            // The view is created only when bit 0x10 is still set after flag processing.
            if((settings & 0x10) == 0x10) {
                sview = new StorageView(er,projectName,settings);
            }
        } catch(Exception e) {
            er.error(Localizer.localize("R305",e.getMessage()));
            e.printStackTrace(System.err);
        }

        // verbose is set only by the -d flag.
        if(verbose) {
            er.message(Localizer.localize("R308"));
        }
    }
}
