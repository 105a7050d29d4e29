/*
 * Mutable record of three public fields, with isSeleted starting as false.
 */
package com.mitalio.pick;

public class CustomGallery {
    public String sdcardPath;
    public boolean isSeleted = false;
    public String foldName;
    
}
