/*
 * Checks that Settings reads an ini-style file and writes it back. Before each test a fresh file
 * in the temporary folder is written and loaded, so both tests start from the same content.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Pruebas de carga, lectura y guardado de Settings
 */
public class SettingsTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    File fichero;
    Settings settings = new Settings();

    /**
     * Creamos y cargamos un fichero con comentarios, líneas vacías, ignoradas, sin = y comillas
     */
    @Before
    public void cargar() throws Exception {
        fichero = carpeta.newFile("config.ini");
        // Edge cases: comment, padded value, blank and whitespace-only lines, lines opening with ;
        // or ', quoted values, a line without =, # inside a key and a lone quote.
        Files.write(fichero.toPath(), ("# comentario\nnombre = Juan \n\n   \n;oculta=1\n'otra=2\n"
                + "ruta=\"C:/datos\"\nsaludo = 'hola mundo'\nsuelta\ncolor#1=rojo\ncomilla=\"\n").getBytes("UTF-8"));
        settings.load(new FileReader(fichero));
    }

    @Test
    public void cargaYLeePropiedades() {
        assertEquals("Juan", settings.getProperty("nombre"));
        assertEquals("C:/datos", settings.getProperty("ruta"));
        assertEquals("hola mundo", settings.getProperty("saludo"));
        assertEquals("\"", settings.getProperty("comilla"));
        // Lines opening with ; or ' yield no key.
        assertNull(settings.getProperty(";oculta"));
        assertNull(settings.getProperty("'otra"));
        assertNull(settings.getProperty("falta"));
    }

    @Test
    public void cambiaYGuardaElFichero() throws Exception {
        settings.setProperty("nombre", "Ana");
        settings.setProperty("nueva", "1");
        settings.store(new FileWriter(fichero), "# cabecera");
        // Output has the header first, keeps comments, blank lines and the line without =, drops ;
        // and ' lines, removes padding and quotes, and appends the new key last.
        assertEquals("# cabecera\n# comentario\nnombre=Ana\n\n   \nruta=C:/datos\nsaludo=hola mundo\n"
                + "suelta\ncolor#1=rojo\ncomilla=\"\nnueva=1\n",
                new String(Files.readAllBytes(fichero.toPath()), "UTF-8"));
    }
}
