/*
 * Turns a quiz XML stream into question objects. getQuestionNodeList reads the whole stream into
 * one string, parses it into a DOM and returns every "item" element. A caller then passes that
 * list and an index to getQuestion, which reads the item's question text and up to four "option"
 * elements flagged by the isAns attribute. getValue and getElementValue pull text out of nodes,
 * and the instance field id numbers the questions built so far.
 */
package com.miritro.parser;

import android.util.Log;

import com.miritro.utility.OptionSet;
import com.miritro.utility.QuestionSet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Parser {
	/**
	 * Compared against exactly "true", case-sensitive; any other value, or a missing attribute
	 * (which DOM reports as an empty string), marks the option as not the answer.
	 */
	private static final String ATR_ANSWER = "isAns";
	// XML node keys
	private static final String KEY_ITEM = "item"; // parent node
	private static final String KEY_QUESTION = "question";
	private static final String KEY_OPTION = "option";
	/**
	 * Counter shared by every getQuestion call on this instance: the first question built gets id
	 * 0 and the next gets 1. The order is the order of calls, not the item's position.
	 */
	int id = 0;

	public NodeList getQuestionNodeList(InputStream inputStream) {
		String xml = getStreamContents(inputStream);
		NodeList nodeList = null;
		if (xml != null) {
			try {
				Document document = getDomElement(xml); 
				// If parsing fails, getDomElement returns null and this call throws; the catch
				// absorbs it, so the method returns null.
				nodeList = document.getElementsByTagName(KEY_ITEM);
			} catch (Exception e) {
			}
		}
		return nodeList;
	}

	public QuestionSet getQuestion(NodeList nodeList, int index) {
	
		QuestionSet set = new QuestionSet();
		Element element = (Element) nodeList.item(index);
		set.setQuestion(getValue(element, KEY_QUESTION));

		// reading value option one to option four
		OptionSet optionSets[] = { new OptionSet(), new OptionSet(),
				new OptionSet(), new OptionSet() };

		 // get all the options 
		NodeList options = element.getElementsByTagName(KEY_OPTION);
		// Options fill the four-slot array in document order. At most four option elements may
		// appear, since a fifth would index past the array, and slots with no option keep their
		// default OptionSet.
		for (int i = 0; i < options.getLength(); i++) {
			OptionSet set2 = optionSets[i];
			Element element2 = (Element) options.item(i);

			 // check attribute is true or false
			if (element2.getAttribute(ATR_ANSWER).equals("true")) {

				 // if attribute is true then set option
				set2.setAnswer(true);
			} else {
				// if attribute is false then set option
				set2.setAnswer(false);
			}
			set2.setOption(element2.getTextContent());
		}
		set.setId(id++);
		set.setOption_one(optionSets[0]);
		set.setOption_two(optionSets[1]);
		set.setOption_three(optionSets[2]);
		set.setOption_four(optionSets[3]);
		return set;
	}

	public QuestionSet getQuestionWithAnswer(NodeList nodeList, int index) {
		// creating new QuestionSet objet
		QuestionSet set = new QuestionSet();
		Element element = (Element) nodeList.item(index);
		set.setQuestion(getValue(element, KEY_QUESTION));

		OptionSet optionSets[] = { new OptionSet(), new OptionSet(),
				new OptionSet(), new OptionSet() };
		// get all the options 
		NodeList options = element.getElementsByTagName(KEY_OPTION);
		for (int i = 0; i < options.getLength(); i++) {
			OptionSet set2 = optionSets[i];
			Element element2 = (Element) options.item(i);

			// check attribute is true or false
			if (element2.getAttribute(ATR_ANSWER).equals("true")) {

				// if attribute is true then set option
				set2.setAnswer(true);
			}
			set2.setOption(element2.getTextContent());
		}
		set.setOption_one(optionSets[0]);
		return set;

	}

	private String getStreamContents(InputStream inputStream) {
		// reading the whole stream into one string
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream), 8);
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				// Lines are appended without separators, so line breaks in the XML are dropped and
				// text split across lines is joined directly.
				sb.append(line);
			}
			bufferedReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	/*getting domElement from string*/
	public Document getDomElement(String xml) {
		Document document = null;
		DocumentBuilderFactory dBFactory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder dBuilder = dBFactory.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			document = dBuilder.parse(is);

		} catch (ParserConfigurationException e) {
			Log.e("Error: ", e.getMessage());
			return null;
		} catch (SAXException e) {
			Log.e("Error: ", e.getMessage());
			return null;
		} catch (IOException e) {
			Log.e("Error: ", e.getMessage());
			return null;
		}

		return document;
	}

	/*get node value*/
	public final String getElementValue(Node elem) {
		Node child;
		if (elem != null) {
			if (elem.hasChildNodes()) {
				// Returns the value of the first direct text or CDATA child. A null node, or one
				// with no such child, gives the empty string.
				for (child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child.getNodeType() == Node.TEXT_NODE
							|| child.getNodeType() == Node.CDATA_SECTION_NODE) {
						return (child.getNodeValue());
					}
				}
			}
		}
		return ("");
	}

	/*text of the first child element with the given tag*/
	public String getValue(Element item, String str) {
		// Searches all descendants, not just direct children, and takes the first match in
		// document order. A missing tag yields a null node and so an empty string.
		NodeList n = item.getElementsByTagName(str);
		return this.getElementValue(n.item(0));
	}
}
