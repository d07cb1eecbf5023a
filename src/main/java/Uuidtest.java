/*
 * Prints a Uuid rendered with a fixed format string.
 */
import com.sun.registry_server.util.Uuid;

public class Uuidtest{
	public static void main(String[] args){
		String format="assSSSSDDDwwWkkE" ;
		Uuid id= new Uuid();
		System.out.println("\n Random number "+id.toString(format));
	}
}
