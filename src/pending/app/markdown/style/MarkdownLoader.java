/*
 * Parses a request's markdown text and publishes the outcome. load builds the syntax tree and
 * gathers link definitions. It merges those definitions, lowercased, into the request's
 * LowercaseMap. It then pushes the raw definition map and a success or failure result to
 * observable state. resultStateFlow is a read-only view of resultFlow for observers.
 */
package app.markdown.style;

import app.support.DefinitionCollector;
import ast.ParseTree;
import collections.EmptyMap;
import com.google.android.gms.common.internal.z_2;
import flavours.Flavours;
import flows.FlowEmitter;
import flows.MutableLiveState;
import flows.ReadOnlyLiveState;
import parser.MarkdownParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.intellij.markdown.MarkdownParsingException;

public final class MarkdownLoader implements Loadable {

  public MarkdownRequest request;
  public final MutableLiveState resultFlow;
  public final ReadOnlyLiveState resultStateFlow;
  public final MutableLiveState stylesFlow;

  public MarkdownLoader(MarkdownRequest request) {
    request.getClass();

    this.request = request;
    // Before any load, resultFlow holds a placeholder built from the request's linkDefinitions,
    // and stylesFlow starts as an empty map.
    this.resultFlow = FlowEmitter.create(new BooleanRef(request.linkDefinitions));
    this.resultStateFlow = new ReadOnlyLiveState(resultFlow);
    this.stylesFlow = FlowEmitter.create(EmptyMap.INSTANCE);
  }

  @Override
  public LinkDefinitionSource load() {
    LinkDefinitionSource result;
    try {
      MarkdownRequest markdownRequestImpl = request;
      MarkdownParser markdownParser = markdownRequestImpl.parser;
      String text = markdownRequestImpl.text;
      markdownParser.getClass();
      text.getClass();
      z_2 flavour = Flavours.DEFAULT;
      flavour.getClass();
      ParseTree ast;
      try {
        ast = markdownParser.parse(flavour, text);
      } catch (MarkdownParsingException e) {
        throw e;
      }
      request.getClass();

      // Definitions are copied into the request's shared map, which load never clears. Repeated
      // loads therefore merge, and later values win for keys that are equal once lowercased.
      LinkedHashMap map = new LinkedHashMap();
      DefinitionCollector.collect(map, ast, request.text, true, 16);
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        String key = (String) entry.getKey();
        String value = (String) entry.getValue();
        request.linkDefinitions.putLowercase(key, value);
      }
      MutableLiveState stylesFlow2 = stylesFlow;
      stylesFlow2.getClass();
      // stylesFlow receives the collected map with its original key case, not the lowercased copy.
      stylesFlow2.setValue(null, map);
      result = new MarkdownSuccess(ast, request.text, request.linkDefinitions);
    } catch (Throwable th) {
      result = new MarkdownFailure(th, request.linkDefinitions);
    }
    MutableLiveState resultFlow2 = resultFlow;
    resultFlow2.getClass();
    // The result, success or failure, is published to resultFlow before it is returned.
    resultFlow2.setValue(null, result);
    return result;
  }
}
