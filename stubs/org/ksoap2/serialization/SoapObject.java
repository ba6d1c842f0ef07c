// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapObject, written for this project
// (ksoap2-android is served by no registry): a named element with an ordered list of properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> propertyValues = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
		return this;
	}

	/** A nested SoapObject, or the element's text for a text-only element. */
	public Object getProperty(int index) {
		return propertyValues.get(index);
	}
}
