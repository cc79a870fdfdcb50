package settings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Clonación de Properties modificado, con algún detalle más (las líneas que empiezan por ; o ' se ignoran)
 * Cargan los datos en una lista ordenada
 */
public class Settings {

    LinkedHashMap<String, String> lista = null;

    /**
     * Creación del objeto
     */
    public Settings() {
        lista = new LinkedHashMap<>();
    }

    /**
     * Cargamos los datos del fichero a la LinkedHashMap
     * @param reader FileReader con el archivo
     * @throws IOException Exception
     */
    public void load(FileReader reader) throws IOException {
        BufferedReader lector = new BufferedReader(reader);
        String linea = lector.readLine();
        int numero = 0;

        while (linea != null) {
            String key = null;
            String valor = null;

            // Lines starting with ; or ' are skipped and never written back by store.
            if (!linea.startsWith(";") && !linea.startsWith("'")) {
                int indice = linea.indexOf('=');

                if (!linea.startsWith("#") && indice >= 0) {
                    key = linea.substring(0, indice).trim();
                    valor = linea.substring(indice + 1).trim();

                    //Quitamos las comillas
                    if (valor.length() > 1 && (valor.startsWith("\"") && valor.endsWith("\"") || valor.startsWith("'") && valor.endsWith("'"))) {
                        // Quotes are removed only when both ends match, and store does not add
                        // them back.
                        valor = valor.substring(1, valor.length() - 1);
                    }

                }else{
                    //Comentarios, líneas vacías y líneas sin = se guardan con una clave "#n" para conservarlos al guardar
                    key = "#" + numero;
                    // The counter restarts at 0 on each load, so loading twice overwrites earlier
                    // "#n" entries in place.
                    numero += 1;
                    valor = linea;
                }

                // A repeated key keeps its first position but takes the last value.
                lista.put(key, valor);

            }
            linea = lector.readLine();
        }

        lector.close();

    }

    /**
     * obtenemos un propiedad
     * @param propiedad propiedad cargada
     * @return String con el dato asociado a la clave
     */
    public String getProperty(String propiedad) {
        return lista.get(propiedad);
    }

    /**
     * Almacena una propiedad en la LinkedHashMap
     * @param propiedad key
     * @param valor value
     */
    public void setProperty(String propiedad, String valor) {
        lista.put(propiedad, valor);
    }

    /**
     * Metodo para almacenar en fichero de configuracion los datos
     * @param writer FileWriter con el fichero
     * @param comment Comentario del principio (opcional)
     * @throws IOException Exception
     */
    public void store(FileWriter writer, String comment) throws IOException {

        BufferedWriter escritor = new BufferedWriter(writer);
        if (comment != null) {
            escritor.write(comment + "\n");
        }

        lista.forEach((key,value)->{
            try {
                // Any key starting with # is written as its value alone, without the key.
                if(key.startsWith("#")){
                    escritor.write(value + "\n");
                }else{
                    escritor.write(key + "=" + value + "\n");
                }

            } catch (IOException io) {
                // An IOException cannot leave the lambda, so it is printed and writing continues.
                io.printStackTrace();
            }
        });

        escritor.flush();
        // This also closes the FileWriter passed in.
        escritor.close();

    }
}
