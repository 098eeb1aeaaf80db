/*
 * Parses an update descriptor stream with the platform DOM parser. It flattens the root's direct
 * child elements into a name-to-text map for the update check.
 */
package com.dalverix.android.common.business.checkupdata;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the update description (version.xml):
 * <pre>
 * &lt;update&gt;
 *     &lt;version&gt;123&lt;/version&gt;
 *     &lt;name&gt;app.apk&lt;/name&gt;
 *     &lt;url&gt;https://.../app.apk&lt;/url&gt;
 *     &lt;message&gt;...&lt;/message&gt;
 *     &lt;forceupdate&gt;true&lt;/forceupdate&gt;
 * &lt;/update&gt;
 * </pre>
 * into a map from each child element's name to its trimmed text.
 */
public class ParseXmlService {

    /**
     * Parser and I/O errors are thrown to the caller rather than giving an empty map.
     */
    public HashMap<String, String> parseXml(InputStream inStream) throws Exception {
        HashMap<String, String> hashMap = new HashMap<>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(inStream);
        Element root = document.getDocumentElement();
        NodeList childNodes = root.getChildNodes();
        // Only direct children are read, and the text and comment nodes between them are skipped.
        // getTextContent joins all nested text. A repeated element name keeps the last value.
        for (int j = 0; j < childNodes.getLength(); j++) {
            Node childNode = childNodes.item(j);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) childNode;
                hashMap.put(childElement.getNodeName(), childElement.getTextContent().trim());
            }
        }
        return hashMap;
    }
}
