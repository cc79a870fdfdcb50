import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import settings.Settings;

/**
 * Ejemplo de uso: lee una propiedad de un fichero o la cambia y guarda el fichero
 * Uso: java -cp target/classes example/Example.java FICHERO CLAVE [VALOR]
 */
public class Example {

    /**
     * Sin valor imprime la propiedad; con valor la almacena y guarda el fichero
     * @param args fichero, clave y valor (opcional)
     * @throws IOException Exception
     */
    public static void main(String[] args) throws IOException {
        File fichero = new File(args[0]);
        Settings settings = new Settings();
        // The file is loaded before any FileWriter opens it, because opening a FileWriter empties
        // the file.
        settings.load(new FileReader(fichero));

        // Two arguments read the key; fewer than two fail on args[1].
        if (args.length < 3) {
            System.out.println(settings.getProperty(args[1]));
        } else {
            settings.setProperty(args[1], args[2]);
            settings.store(new FileWriter(fichero), null);
        }
    }
}
