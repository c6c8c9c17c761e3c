/*
 * Builds an XML report of test assessments, writes it to a file and posts credentials and that
 * file to an HTTP server. The constructor creates an empty DOM document, and the setters check the
 * login, password, group and increment before storing them. The first buildAssessement creates the
 * root "validation" element, which records the group, increment, date and file name. Each call
 * then appends an "assessment" child, updates the running totals and rewrites the whole file.
 * authentificate and sendValidation post the login with the MD5 hex of the password. clear drops
 * the root, so the next buildAssessement starts a new report and a new file name.
 */
package selnotia.model;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.Hex;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ValidatorSerializer {

    private String login, password;
    private String groupName;
    private int increment;
    /**
     * Running totals over every assessment appended to the current root, mirrored into its
     * sumValid, sumInvalid and sumValidation attributes.
     */
    private int sumValidTest, sumInvalidTest;
    private Date creationDate;
    private String fileName;
    /**
     * Replaced by a fresh empty document on each init, so clear leaves no earlier elements behind.
     */
    private Document bilanDocument;
    /**
     * Null until the first buildAssessement and again after clear; buildAssessement uses that null
     * to decide whether to create a new root.
     */
    private Element validationElement;
    /**
     * Hex MD5 of the password; this, not the plain password, is what both server requests send.
     */
    private String md5Password;
    
    /**
     * Time fields are separated by dots instead of colons, so the formatted date can be part of a
     * file name.
     */
    static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH.mm.ss.SSSZ");

    /**
     * Constructeur qui associe un groupe et un numéro d'increment au serializer
     * @param groupName 
     * @param increment
     */
    @SuppressWarnings("LeakingThisInConstructor")
    ValidatorSerializer(String groupName, int increment) {

        // Start empty rather than null, so the getters return a string even before any setter has
        // run.
        this.login = "";
        this.password = "";
        this.groupName = "";
        
        // Must run before anything else that touches bilanDocument.
        init();
        // Goes through the checking setters, so an empty group name or an increment below 1 makes
        // the constructor throw.
        setGroupName(groupName);
        setIncrement(increment);
        md5Password = "";
    }

    private void createRootElement() {


        // The date is fixed once per root; later assessments in the same report keep this file
        // name.
        creationDate = new Date();
        validationElement = bilanDocument.createElement("validation");
        validationElement.setAttribute("group", getGroupName());
        validationElement.setAttribute("date", creationDate.toString());
        validationElement.setAttribute("increment", Integer.toString(getIncrement()));
        // Must follow the assignment of validationElement, because resetSumTest writes attributes
        // on it.
        resetSumTest();
        bilanDocument.appendChild(validationElement);

        //create the output file
        fileName = getGroupName() + "_I" + getIncrement() + "_" +  dateFormat.format(creationDate) + ".xml";


    }
    
      private void resetSumTest() {
       
        sumInvalidTest = 0 ;
        sumValidTest = 0;
        
        validationElement.setAttribute("sumValid", Integer.toString(sumValidTest));
        validationElement.setAttribute("sumInvalid", Integer.toString(sumInvalidTest));
        validationElement.setAttribute("sumValidation", Integer.toString(sumValidTest + sumInvalidTest));
        
    }

    /**
     * Adds to the totals and rewrites all three attributes; for example, assessments with 3/1 and
     * then 2/0 results give sumValid 5, sumInvalid 1 and sumValidation 6.
     */
    private void addSumTest(int valid, int invalid) {

        sumValidTest += valid;
        sumInvalidTest += invalid;

        validationElement.setAttribute("sumValid", Integer.toString(sumValidTest));
        validationElement.setAttribute("sumInvalid", Integer.toString(sumInvalidTest));
        validationElement.setAttribute("sumValidation", Integer.toString(sumValidTest + sumInvalidTest));

    }

     /**
     * Send la serialisation dans le repertoire enseignment.
     */
    public void sendValidation() throws IOException {
        try {            
            // fileName is null until the first buildAssessement, which makes the overload throw
            // IllegalStateException.
            sendValidation(fileName);
        } catch (MalformedURLException ex) {
            // A malformed URL is only logged, so the caller sees a normal return.
            Logger.getLogger(ValidatorSerializer.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalStateException ex) {
            // Rewrapped so that callers catching only IOException also handle a missing file.
            throw new IOException(ex.getMessage(), ex);
        }
    }
    
    public boolean authentificate() throws IOException{
        boolean authenticated = false;
         HttpClient httpclient = new DefaultHttpClient();
        // The server base comes from the system property selnotia.server, with a default written
        // in the code.
        HttpPost httppost = new HttpPost(System.getProperty("selnotia.server", "https://grading.example") + "/maj-info/authentificationService.php");
        List <NameValuePair> params = new ArrayList <NameValuePair>();

        params.add(new BasicNameValuePair("login", getLogin()));
        params.add(new BasicNameValuePair("password", getMd5Password()));


        try {
            httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(ValidatorSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }

        //Execute and get the response.
        HttpResponse response = httpclient.execute(httppost);
        HttpEntity resEntity = response.getEntity();

        System.out.println("----------------------------------------");
        System.out.println(response.getStatusLine());
        if (resEntity != null) {
            System.out.println("Response content length: " + resEntity.getContentLength());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            resEntity.writeTo(byteArrayOutputStream);
            // Succeeds only when the body is exactly "Ok", decoded with the platform charset; any
            // extra whitespace or newline makes it false.
            authenticated = byteArrayOutputStream.toString().equals("Ok");
            System.out.println(byteArrayOutputStream.toString());

        }

        if (resEntity != null) {
            // Consuming the entity releases the connection's content stream.
            EntityUtils.consume(resEntity);
        }
        
        return authenticated;
    }

    /**
     * Send la serialisation dans le repertoire enseignant.
     * @param fileName
     */
    public void sendValidation(String fileName) throws MalformedURLException, IOException, IllegalStateException {
       
        // Null until a report root has been built, so nothing has been saved yet.
        if (fileName == null) {
            throw new IllegalStateException("You need to save assessement before send Validation to server");
        }
         System.out.println("Send data to server");
        HttpClient httpclient = new DefaultHttpClient();

        HttpPost httppost = new HttpPost(System.getProperty("selnotia.server", "https://grading.example") + "/maj-info/uploadService.php");

        // We use a mutipart/form-data POST.
        MultipartEntity reqEntity = new MultipartEntity();

        reqEntity.addPart("login", new StringBody(getLogin()));
        reqEntity.addPart("password", new StringBody(getMd5Password()));
        reqEntity.addPart("group", new StringBody(getGroupName()));
        reqEntity.addPart("increment", new StringBody(Integer.toString(getIncrement())));
        // Attaches the file saved on disk at this name, so saveFile must have run first.
        reqEntity.addPart("validationFile", new FileBody(new File(fileName)));

        httppost.setEntity(reqEntity);

        //Execute and get the response.
        HttpResponse response = httpclient.execute(httppost);
        HttpEntity resEntity = response.getEntity();
        
        System.out.println("----------------------------------------");
        System.out.println(response.getStatusLine());
        if (resEntity != null) {
            System.out.println("Response content length: " + resEntity.getContentLength());
            // The upload response is only printed; the caller is not told whether the server
            // accepted the file.
            resEntity.writeTo(System.out);
            System.out.println();
        }

        if (resEntity != null) {
            EntityUtils.consume(resEntity);
        }

    }

    void buildAssessement(String assessmentName, ArrayList<String> validTest, ArrayList<String> invalidTest) {                       
        
       // The root is built lazily, so the group and increment must be set before the first call.
       if (validationElement == null){
           createRootElement();
       } 
        
        Date date = new Date();
        Element bilan = bilanDocument.createElement("assessment");


        bilan.setAttribute("name", assessmentName);
        bilan.setAttribute("date", date.toString());
        // These counts cover only this call's lists; the cumulative totals are kept on the root by
        // addSumTest.
        bilan.setAttribute("valid", Integer.toString(validTest.size()));
        bilan.setAttribute("invalid", Integer.toString(invalidTest.size()));

        bilan.appendChild(buildTestBilan("valid", validTest));
        bilan.appendChild(buildTestBilan("invalid", invalidTest));
      
        validationElement.appendChild(bilan);
      
        addSumTest(validTest.size(), invalidTest.size());
        
        // Rewrites the whole file with every assessment appended so far.
        saveFile();
        
    }

    /**
     * @return the login
     */
    public String getLogin() {
        return login;     
    }

    /**
     * @param login the login to set
     */
    public void setLogin(String login) throws NullPointerException, IllegalArgumentException {
        // Null and empty are rejected with different exception types, which callers catch
        // separately.
        if (login == null) {
            throw new NullPointerException("The login cannot be null.");
        }
        if (login.isEmpty()) {
            throw new IllegalArgumentException("The login cannot be empty.");
        }
        this.login = login;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) throws NullPointerException, IllegalArgumentException {
        if (password == null) {
            throw new NullPointerException("The password cannot be null.");
        }
        if (password.isEmpty()) {
            throw new IllegalArgumentException("The password cannot be empty.");
        }
       
        // The hash is computed before the field is stored, so both values always come from the
        // same input.
        this.md5Password = passwordToMD5(password);
        
        this.password = password;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) throws NullPointerException, IllegalArgumentException {
        if (groupName == null) {
            throw new NullPointerException("The group name cannot be null.");
        }
        if (groupName.isEmpty()) {
            throw new IllegalArgumentException("The group name cannot be empty.");
        }
        this.groupName = groupName;
    }

    /**
     * @return the increment
     */
    public int getIncrement() {
        return increment;
    }

    /**
     * @param increment the increment to set
     */
    public void setIncrement(int increment) throws IllegalArgumentException {
        // Values from 1 upward are accepted; 0 or a negative number throws.
        if (increment < 1) {
            throw new IllegalArgumentException("The num of increment must be greater than 1.");
        }
        this.increment = increment;
    }

    private Element buildTestBilan(String name, ArrayList<String> setTest) {
        // Numbering restarts at 1 for each list and does not depend on the number in the result
        // text.
        int counter = 1;
        Element element = bilanDocument.createElement(name);

        for (String result: setTest) {
            Element test = bilanDocument.createElement("test");
            test.setTextContent(result);
            test.setAttribute("num", Integer.toString(counter++));
            element.appendChild(test);
        }

        return element;
    }

    public void saveFile() {
        // Before the first buildAssessement fileName is null, and new File(null) throws
        // NullPointerException.
        saveFile(fileName);
    }
    
    void clear() {
        // Also discards the root; fileName keeps the previous name until the next buildAssessement
        // creates a new one.
        init();
         if (validationElement != null) {
             // Zeroes the counters so that the next root starts its totals from 0.
             resetSumTest();
         }
         validationElement = null;
    }

    private String getMd5Password() {
        return this.md5Password;
    }

    /**
     * Serialisation
     * @param fileName 
     */
    private void saveFile(String fileName) {
        OutputFormat format = new OutputFormat(bilanDocument);
        // Output is indented by 2 spaces and wrapped at 65 columns.
        format.setLineWidth(65);
        format.setIndenting(true);
        format.setIndent(2);
        Writer outxml;
        XMLSerializer serializer;
        try {
            File file =new File(fileName);
            // FileWriter overwrites any existing file and uses the platform's default encoding.
            outxml = new FileWriter(file);
            serializer = new XMLSerializer(outxml, format);      
            serializer.serialize(bilanDocument);
            outxml.close();
            System.out.println("The file is saved at " + file.getAbsolutePath());
        } catch (IOException ex) {
            // Write failures are only logged, and callers such as buildAssessement return
            // normally.
            Logger.getLogger(ValidatorSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }
        

    }

    private void init() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            bilanDocument = builder.newDocument();
        } catch (ParserConfigurationException ex) {
            // On failure bilanDocument keeps its previous value, which is null on the first call.
            Logger.getLogger(ValidatorSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    private String passwordToMD5(String password) {        
        if (password == null) {
            return null;
        }
        
        try {
            MessageDigest messageDigest =
                    MessageDigest.getInstance("MD5");

            messageDigest.reset();

            //On définit l'encodage de message
            //en UTF-8
            messageDigest.update(password.getBytes(Charset.forName("UTF8")));

            final byte[] resultByte = messageDigest.digest();
            // The 16 digest bytes become 32 lowercase hex characters.
            return new String(Hex.encodeHex(resultByte));


        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(ValidatorSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // Reached only when MD5 is unavailable, in which case the plain password is returned
        // instead of a hash.
        return password;
    }
}
