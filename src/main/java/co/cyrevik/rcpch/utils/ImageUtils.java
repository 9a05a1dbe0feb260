/*
 * Takes a file name's extension and checks it against a fixed list of image types.
 */
package co.cyrevik.rcpch.utils;

public class ImageUtils {

    private static final String[] IMAGE_EXTENSIONS = new String[]{"jpg","png","gif","jpeg"};

    public static String getExtension(String fileName){

        // With no dot, lastIndexOf gives -1 and the whole name is returned.
        return fileName.substring(fileName.lastIndexOf(".")+1);
    }

    public static boolean isImageExtension(String extension){

        for(String ext: IMAGE_EXTENSIONS){
            // The match is case-sensitive, so "JPG" is not accepted.
            if(extension.equals(ext))
                return true;
        }

        return false;
    }
}
