/*
 * Sample endpoint the tests call; with the required name parameter, /hello?name=ann returns
 * "Hello, ann!".
 */
package com.gw.gdf.example.controller;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HelloController {
    @GetMapping("/hello")
    public String hello(@RequestParam String name) {
        return "Hello, " + name + "!";
    }
}
