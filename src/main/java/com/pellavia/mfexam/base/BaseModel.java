/*
 * Empty base class with a no-argument constructor, for models to extend.
 */
package com.pellavia.mfexam.base;

public class BaseModel{

    public BaseModel() {
    }

}
